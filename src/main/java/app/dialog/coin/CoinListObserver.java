/*
 * On receiving the coin products, asks the billing client for store details for each product id.
 * It then fills the dialog's adapter with the same products.
 */
package app.dialog.coin;

import app.network.ErrorObserver;

import com.obnotro.jojorlite.entity.Coins;
import com.obnotro.jojorlite.entity.CoinsData;
import com.obnotro.jojorlite.views.dialog.ChatCoinDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CoinListObserver extends ErrorObserver {
    public final ChatCoinDialog dialog;

    public CoinListObserver(ChatCoinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object o) {
        CoinsData t = (CoinsData) o;
        if (t == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }

        // Query the store prices for every product id
        ArrayList<String> productIds = new ArrayList<>();
        // The ids keep the product order. An empty product list produces an empty query and an
        // empty adapter.
        for (Coins product : t.getProduct()) {
            productIds.add(product.getPid());
        }
        ChatCoinDialog.getBillingClientLifecycle(this.dialog).querySkuDetails(productIds);
        this.dialog.getAdapter().setList(t.getProduct());
    }
}
