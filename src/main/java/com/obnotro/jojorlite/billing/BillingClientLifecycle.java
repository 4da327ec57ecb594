/*
 * Wraps the Play Billing client in a single shared object that follows an owner's lifecycle and
 * answers the client's callbacks itself. create() builds the client, registers this object as the
 * purchases listener and starts the connection; destroy() ends it. New purchases from
 * onPurchasesUpdated and owned ones from queryPurchases both go through processPurchases, which
 * consumes each completed purchase asynchronously. SKU queries come back through
 * onSkuDetailsResponse, which posts a map keyed by SKU into skuDetails. Every method that uses
 * billingClient expects create() to have run first, because the field is only assigned there.
 */
package com.obnotro.jojorlite.billing;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import app.billing.PurchaseConsumeListener;
import app.billing.PurchaseHistoryListener;
import app.livedata.SingleLiveEvent;
import app.util.BillingUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BillingClientLifecycle implements LifecycleObserver, PurchasesUpdatedListener,
        BillingClientStateListener, SkuDetailsResponseListener {
    /**
     * Single static factory; it is also the lock object that getInstance synchronizes on.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Null until create() runs, so query, launch and destroy calls need ON_CREATE to have happened
     * first.
     */
    public BillingClient billingClient;
    public final SingleLiveEvent<List<Purchase>> purchaseEvent;
    public final SingleLiveEvent<List<PurchaseHistoryRecord>> purchaseHistoryEvent;
    public final MutableLiveData<List<Purchase>> purchases;
    /**
     * Keyed by SKU id; replaced as a whole on each successful details response, never merged.
     */
    public final MutableLiveData<Map<String, SkuDetails>> skuDetails;
    public final Application app;
    /**
     * Volatile so the double-checked read in Factory.getInstance sees a fully constructed object.
     */
    public static volatile BillingClientLifecycle instance;

    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * A null list does nothing. Each purchase in the PURCHASED state is consumed through
     * consumeAsync; others, such as pending ones, are skipped here and come back on a later update
     * or query. The outcome of each consume is handled by a PurchaseConsumeListener that gets this
     * object and the purchase.
     */
    public final void processPurchases(List<? extends Purchase> purchaseList) {
        // The summary text is built but not used.
        StringBuilder summary = new StringBuilder();
        summary.append("processPurchases: ");
        summary.append(purchaseList != null ? Integer.valueOf(purchaseList.size()) : null).append(" purchase(s)").toString();
        if (purchaseList != null) {
            for (Iterator<? extends Purchase> purchaseIterator = purchaseList.iterator(); purchaseIterator.hasNext(); ) {
                Purchase purchaseRecord = purchaseIterator.next();
                // 1 is Purchase.PurchaseState.PURCHASED
                if (purchaseRecord.getPurchaseState() == 1) {
                    // The purchase token is what identifies the purchase to the consume call.
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseRecord.getPurchaseToken()).build();
                    BillingClient client = this.billingClient;
                    client.consumeAsync(consumeParams, new PurchaseConsumeListener(this, purchaseRecord));
                }
            }
            Iterator<? extends Purchase> recordIterator = purchaseList.iterator();
            while (recordIterator.hasNext()) {
                Purchase purchaseRecord = recordIterator.next();
                purchaseRecord.isAcknowledged();
            }
        }
    }

    /** Purchases still owned (e.g. finished while the app was away) are consumed like new ones. */
    public final void queryPurchases() {
        // "inapp" is the one-time product type; the response code is not checked, so the list is
        // handed on as is, and a null list just does nothing.
        this.billingClient.queryPurchasesAsync("inapp", (billingResult, purchaseList) -> processPurchases(purchaseList));
    }

    public final void queryHistoryPurchase() {
        // History records are delivered to a PurchaseHistoryListener built around this object.
        this.billingClient.queryPurchaseHistoryAsync("inapp", new PurchaseHistoryListener(this));
    }

    /**
     * Returns the response code of starting the flow, 0 meaning OK; the purchase result itself
     * arrives later through onPurchasesUpdated. A client that is not ready is only logged, and the
     * launch is still attempted.
     */
    public final int launchBillingFlow(Activity activity, BillingFlowParams params) {
        params.getSku();
        params.getOldSku();
        String tag = "BillingLifecycle";
        BillingClient client = this.billingClient;
        if (!client.isReady()) {
            Log.e(tag, "launchBillingFlow: BillingClient is not ready");
        }
        BillingClient launchClient = this.billingClient;
        BillingResult billingResult = launchClient.launchBillingFlow(activity, params);
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        return responseCode;
    }

    public final void querySkuDetails(List<String> skuList) {
        String purchaseType = "inapp";
        // Asks only for one-time products; the answer goes to onSkuDetailsResponse because this
        // object is the listener.
        SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder().setType(purchaseType).setSkusList(skuList).build();
        if (skuDetailsParams != null) {
            BillingClient client = this.billingClient;
            client.querySkuDetailsAsync(skuDetailsParams, this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void create() {
        // The application context lets the client outlive any single activity.
        BillingClient.Builder builder = BillingClient.newBuilder(this.app.getApplicationContext());
        PurchasesUpdatedListener listener = this;
        // The Play Billing Library requires enablePendingPurchases before build(); purchase
        // updates go to onPurchasesUpdated on this object.
        BillingClient client = builder.setListener(listener).enablePendingPurchases().build();
        this.billingClient = client;
        if (!client.isReady()) {
            client = this.billingClient;
            BillingClientStateListener stateListener = this;
            // The connection result is reported to onBillingSetupFinished.
            client.startConnection(stateListener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        BillingClient client = this.billingClient;
        // Only a ready client is disconnected, so an ON_DESTROY that comes before the connection
        // is up does nothing.
        if (client.isReady()) {
            client = this.billingClient;
            client.endConnection();
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        // Code 0 (OK) sends the list, null or not, to processPurchases; 5 is a developer error and
        // is logged; every other code, user cancel included, is ignored.
        switch (responseCode) {

            case 0:
                if (purchases == null) {
                    this.processPurchases(null);
                    return;
                }
                this.processPurchases(purchases);
                return;
            case 5:
                Log.e("BillingLifecycle", "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.");
                return;
            default:
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        String tag = "BillingLifecycle";
        String message;
        StringBuilder messageBuilder;
        // Cancel, already-owned, not-owned and unsupported-feature codes are logged with wtf; 0
        // builds the SKU map; the disconnect, unavailable and error codes are logged as errors;
        // any other code does nothing.
        switch (responseCode) {
            case -2:
            case 1:
            case 7:
            case 8:
                message = "onSkuDetailsResponse: " + responseCode + " " + debugMessage;
                Log.wtf(tag, message);
                return;
            case 0:
                if (skuDetailsList == null) {
                    // An OK answer with no list still posts an empty map, so observers always get
                    // a non-null value.
                    this.skuDetails.postValue(BillingUtils.emptyMap());
                    return;
                }
                MutableLiveData<Map<String, SkuDetails>> detailsLiveData = this.skuDetails;
                HashMap<String, SkuDetails> detailsMap = new HashMap<>();
                Iterator<SkuDetails> detailsIterator = skuDetailsList.iterator();

                while (detailsIterator.hasNext()) {
                    SkuDetails details = detailsIterator.next();
                    // If the same SKU appears twice, the later entry replaces the earlier one.
                    detailsMap.put(details.getSku(), details);
                }

                detailsMap.size();

                // postValue allows the call from a background thread; observers get the map later
                // on the main thread.
                detailsLiveData.postValue(detailsMap);
                return;
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                messageBuilder = new StringBuilder();
                String prefix = "onSkuDetailsResponse: ";
                messageBuilder.append(prefix).append(responseCode).append(" ").append(debugMessage);
                message = messageBuilder.toString();
                Log.e(tag, message);
            // The error cases fall through into this empty default, so nothing else happens after
            // logging.
            default:
        }
    }

    /**
     * Only creates the LiveData holders; the billing client itself is built later in create().
     */
    public BillingClientLifecycle(Application app, DefaultConstructorMarker constructor) {
        this.app = app;
        this.purchaseEvent = new SingleLiveEvent();
        this.purchaseHistoryEvent = new SingleLiveEvent();
        this.purchases = new MutableLiveData();
        this.skuDetails = new MutableLiveData();
    }

    public static final class Factory {
        /**
         * The first caller's Application is kept; the argument of any later call is ignored once
         * the instance exists.
         */
        public final BillingClientLifecycle getInstance(Application app) {
            // Double-checked locking on the shared instance.
            BillingClientLifecycle instance = BillingClientLifecycle.instance;
            if (instance == null) {
                Object lock = this;
                synchronized (lock) {
                    // Read again inside the lock so that two threads racing past the first check
                    // do not both construct an instance.
                    instance = BillingClientLifecycle.instance;
                    if (instance == null) {
                        BillingClientLifecycle billingClientLifecycle = new BillingClientLifecycle(app, null);
                        BillingClientLifecycle.instance = instance = billingClientLifecycle;
                    }
                }
            }
            return instance;
        }
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
