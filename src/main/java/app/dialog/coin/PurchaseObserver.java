/*
 * Takes purchase lists from the billing client and parses the first purchase's original JSON into
 * a GPayResult with Gson. It then passes that result to CoinsDialog.verifyGooglePay. An empty list
 * is ignored, and purchases after the first are not read here.
 */
package app.dialog.coin;

import com.blankj.utilcode.util.GsonUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.obnotro.jojorlite.entity.GPayResult;

import java.util.List;

public final class PurchaseObserver implements Observer<List<Purchase>> {
    public final CoinsDialog fragment;

    public PurchaseObserver(CoinsDialog coinsDialog) {
        this.fragment = coinsDialog;
    }

    @Override
    public void onChanged(List<Purchase> list) {
        // A null list throws here rather than being treated as empty.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        if (!list.isEmpty()) {
            CoinsDialog coinsDialog = this.fragment;
            GPayResult gPayResult = (GPayResult) GsonUtils.fromJson(((Purchase) CollectionsKt.first((List) list)).getOriginalJson(), GPayResult.class);
            Intrinsics.checkNotNullExpressionValue(gPayResult, "GsonUtils.fromJson(\n    \u2026ss.java\n                )");
            CoinsDialog.verifyGooglePay(coinsDialog, gPayResult);
        }
    }
}
