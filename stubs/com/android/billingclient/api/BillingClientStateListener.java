// Stand-in for Play Billing's BillingClientStateListener (billing service not rebuilt): receives the connection's outcome.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
