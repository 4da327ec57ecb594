// Stand-in for Play Billing's PurchasesResponseListener (billing service not rebuilt): receives the purchases owned now.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
