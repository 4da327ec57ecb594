/*
 * Handles the server's reply to a purchase made on the recharge screen. On success it logs a
 * purchase event for the activity's selected coins, refreshes the wallet and removes the purchase
 * carrying the GPayResult's token from the list saved in AppPreferences. An error with code 81
 * refreshes the wallet and removes that purchase the same way, while any other error leaves both
 * untouched.
 */
package app.bill.callback;

import android.os.Bundle;

import app.network.ErrorObserver;
import app.store.AppPreferences;

import com.android.billingclient.api.Purchase;
import com.facebook.appevents.AppEventsLogger;
import com.obnotro.jojorlite.entity.Coins;
import com.obnotro.jojorlite.entity.ErrorInfo;
import com.obnotro.jojorlite.entity.GPayResult;
import com.obnotro.jojorlite.entity.PurchaseData;
import com.obnotro.jojorlite.views.activity.bill.RechargeActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;

public final class RechargePurchaseObserver extends ErrorObserver {
    public final RechargeActivity activity;
    public final GPayResult result;

    public RechargePurchaseObserver(RechargeActivity activity, GPayResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void handleErrorInfo(ErrorInfo errorInfo) {
        if (errorInfo == null) {
            Intrinsics.throwJavaNpe("errorInfo");
            throw null;
        }
        // Only code 81 goes on from here. The wallet reload is started before the saved list
        // changes.
        if (errorInfo.getErrorCode() != 81) return;
        RechargeActivity.fetchWallet(activity);

        AppPreferences preferences = AppPreferences.Companion.getInstance();
        PurchaseData purchaseData = preferences.getPurchases();
        Iterable list;
        // Missing data or a missing list counts as empty, and an empty PurchaseData is then saved.
        if (purchaseData == null || (list = purchaseData.getList()) == null)
            list = new ArrayList<>();
        // Keep every stored purchase except the one with this result's token
        Collection<Object> arrayList = new ArrayList<>();
        Object v;

        // Example: saved tokens A, B, A with result token A leave only B. The equality check is
        // null-safe, so two null tokens match each other.
        done:
        for (Object element : (Iterable<?>) list) {
            boolean b = !Intrinsics.areEqual((Object) ((Purchase) element).getPurchaseToken(), (Object)
                    (this.result.getPurchaseToken())) ? true : false;
            if (b == false) continue done;
            v = element;
            arrayList.add(v);
        }
        AppPreferences preferences1 = AppPreferences.Companion.getInstance();
        // The kept items are copied into a new list that replaces the saved PurchaseData, even
        // when nothing was removed.
        PurchaseData data = new PurchaseData(CollectionsKt.toList((Collection) arrayList));
        preferences1.setPurchases(data);
    }

    @Override
    public void onNext(Object o) {
        // The string's content is never read; only a null value is rejected.
        String t = (String) o;
        if (t == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }

        Bundle params = new Bundle();

        // Both selectedCoins and analytics must be set on the activity, and each null read throws
        // a NullPointerException.
        Coins tmp1 = activity.selectedCoins;
        if (tmp1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String tmp2 = tmp1.getDollars();
        // The dollars string and the product id go into the event parameters under fb_currency and
        // fb_content_id.
        params.putString("fb_currency", tmp2);
        Coins tmp3 = activity.selectedCoins;
        if (tmp3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        params.putString("fb_content_id", tmp3.getPid());
        AppEventsLogger tmp4 = activity.analytics;
        if (tmp4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        tmp1 = activity.selectedCoins;
        if (tmp1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String tmp5 = tmp1.getDollars();
        // The amount is parsed from the dollars string. A non-numeric value throws
        // NumberFormatException, which skips the wallet refresh and the storage update. The
        // currency is fixed to USD.
        tmp4.logPurchase(new BigDecimal(tmp5), Currency.getInstance("USD"), params);
        RechargeActivity.fetchWallet(activity);

        AppPreferences preferences = AppPreferences.Companion.getInstance();
        PurchaseData purchaseData = preferences.getPurchases();
        Iterable list;
        // Applies the same token filter as handleErrorInfo, here after the event has been logged.
        if (purchaseData == null || (list = purchaseData.getList()) == null)
            list = new ArrayList<>();
        // Keep every stored purchase except the one with this result's token
        Collection<Object> arrayList = new ArrayList<>();
        Object v;

        done:
        for (Object element : (Iterable<?>) list) {
            boolean b = !Intrinsics.areEqual((Object) ((Purchase) element).getPurchaseToken(), (Object)
                    (this.result.getPurchaseToken())) ? true : false;
            if (b == false) continue done;
            v = element;
            arrayList.add(v);
        }
        AppPreferences preferences1 = AppPreferences.Companion.getInstance();
        PurchaseData data = new PurchaseData(CollectionsKt.toList((Collection) arrayList));
        preferences1.setPurchases(data);
    }
}
