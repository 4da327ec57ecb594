/*
 * Starts verification of a completed purchase. When a non-empty list of purchases is emitted, the
 * first one's original JSON is parsed into a GPayResult and handed to the dialog's verifyPurchase.
 */
package app.dialog.coin;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.entity.GPayResult;
import com.obnotro.jojorlite.views.dialog.ChatCoinDialog;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchaseTokenObserver implements Observer {
    public final ChatCoinDialog dialog;

    public PurchaseTokenObserver(ChatCoinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        List t = (List) o;
        // A null list fails this check with an exception, and an empty list is ignored below.
        Intrinsics.checkExpressionValueIsNotNull(t, "it");
        if (!t.isEmpty()) {
            ChatCoinDialog dialog = this.dialog;
            // Only the first purchase is verified here; any others in the list are skipped.
            Purchase element = (Purchase) CollectionsKt.first(t);
            Object parsed =
                    GsonUtils.fromJson(element.getOriginalJson(), GPayResult.class);
            Intrinsics.checkExpressionValueIsNotNull(parsed,
                    "GsonUtils.fromJson(\n    \u2026ss.java\n                )");
            ChatCoinDialog.verifyPurchase(dialog, (GPayResult) parsed);
        }
    }
}
