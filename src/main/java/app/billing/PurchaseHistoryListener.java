/*
 * Passes the purchase history from the billing library to the shared billing lifecycle. The
 * records are posted to purchaseHistoryEvent only when the result is OK and a list is present.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.obnotro.jojorlite.billing.BillingClientLifecycle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class PurchaseHistoryListener implements PurchaseHistoryResponseListener {
    public final BillingClientLifecycle lifecycle;

    public PurchaseHistoryListener(BillingClientLifecycle billingClientLifecycle) {
        lifecycle = billingClientLifecycle;
    }

    @Override
    public final void onPurchaseHistoryResponse(@NotNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> list) {
        // A failed query or a null list posts nothing, so observers receive no event and no empty
        // list.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            lifecycle.purchaseHistoryEvent.postValue(list);
        }
    }
}
