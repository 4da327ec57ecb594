/*
 * Handles the billing library's result for consuming one purchase and reports it through the
 * shared billing lifecycle's LiveData. Both outcomes post the purchase as a one-item list to
 * purchaseEvent. Only a successful consume also posts it to purchases.
 */
package app.billing;

import app.util.BillingUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.obnotro.jojorlite.billing.BillingClientLifecycle;

import org.jetbrains.annotations.NotNull;

public final class PurchaseConsumeListener implements ConsumeResponseListener {
    public final BillingClientLifecycle lifecycle;
    public final Purchase purchase;

    public PurchaseConsumeListener(BillingClientLifecycle billingClientLifecycle, Purchase purchase) {
        lifecycle = billingClientLifecycle;
        this.purchase = purchase;
    }

    @Override
    public final void onConsumeResponse(@NotNull BillingResult billingResult,
                                        @NotNull String s) {
        // Response code 0 is the billing library's OK code; any other code is treated as a failed
        // consume.
        if (billingResult.getResponseCode() != 0) {
            String debugMessage = billingResult.getDebugMessage();

            lifecycle.purchaseEvent.postValue(BillingUtils
                    .listOf(purchase));

        } else {
            // On success purchases is replaced with a list that holds only this purchase, not
            // appended to.
            lifecycle.purchaseEvent.postValue(BillingUtils
                    .listOf(purchase));

            lifecycle.purchases.postValue(BillingUtils
                    .listOf(purchase));
        }
    }
}
