/*
 * Handles the coin product list returned to CoinsDialog. It collects every product id, asks the
 * dialog's billing client for store details of those ids, then fills the dialog's coin adapter
 * with the same products. If the billing client is unset, the method throws before the adapter is
 * filled, so no products are shown.
 */
package app.dialog.coin;

import kotlin.jvm.internal.Intrinsics;

import app.network.ErrorObserver;

import com.obnotro.jojorlite.billing.BillingClientLifecycle;
import com.obnotro.jojorlite.entity.Coins;
import com.obnotro.jojorlite.entity.CoinsData;

import java.util.ArrayList;
import java.util.Iterator;

public final class CoinsSubscriber extends ErrorObserver {
    public final CoinsDialog fragment;

    public CoinsSubscriber(CoinsDialog coinsDialog) {
        super();
        this.fragment = coinsDialog;
    }

    @Override
    public void onNext(Object t) {
        CoinsData coinsData = (CoinsData) t;
        if (coinsData == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
        // Ids keep the product order. Prices come back later through the billing client, and
        // SkuPriceObserver2 matches them to adapter items by this same id.
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator<Coins> iterator = coinsData.getProduct().iterator();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next().getPid());
        }
        BillingClientLifecycle billingClientLifecycle = this.fragment.billingClientLifecycle;
        if (billingClientLifecycle != null) {
            billingClientLifecycle.querySkuDetails(arrayList);
            this.fragment.coinsAdapter.setList(coinsData.getProduct());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
        throw null;
    }
}
