// Stand-in for Play Billing's SkuDetailsResponseListener (billing service not rebuilt): receives the products looked up.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
