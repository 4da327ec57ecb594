/*
 * Handles the server's reply to a purchase made from the coin dialog. A successful reply logs a
 * purchase event for the selected coin, closes the dialog and drops the matching purchase from the
 * stored list. An error with code 81 only drops that purchase. Both paths rewrite the stored
 * PurchaseData in AppPreferences, matching on the purchase token of the GPayResult given at
 * construction.
 */
package app.dialog.coin;

import android.os.Bundle;

import app.network.ErrorObserver;
import app.store.AppPreferences;

import com.android.billingclient.api.Purchase;
import com.facebook.appevents.AppEventsLogger;
import com.obnotro.jojorlite.entity.Coins;
import com.obnotro.jojorlite.entity.ErrorInfo;
import com.obnotro.jojorlite.entity.GPayResult;
import com.obnotro.jojorlite.entity.PurchaseData;
import com.obnotro.jojorlite.views.dialog.ChatCoinDialog;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;

public final class PurchaseFailObserver extends ErrorObserver {
    public final ChatCoinDialog dialog;
    public final GPayResult result;

    public PurchaseFailObserver(ChatCoinDialog dialog, GPayResult result) {
        this.dialog = dialog;
        this.result = result;
    }

    @Override
    public void handleErrorInfo(ErrorInfo errorInfo) {
        if (errorInfo == null) {
            Intrinsics.throwJavaNpe("errorInfo");
            throw null;
        }
        // Any other error code leaves the stored purchases untouched, so that purchase stays in
        // the list.
        if (errorInfo.getErrorCode() != 81) return;
        AppPreferences preferences = AppPreferences.Companion.getInstance();
        PurchaseData purchaseData = preferences.getPurchases();
        Iterable list;
        // Missing data or a missing list is treated as empty, and an empty PurchaseData is then
        // written back.
        if (purchaseData == null || (list = purchaseData.getList()) == null)
            list = new ArrayList<>();
        // Keep every stored purchase except the one with this result's token
        Collection<Object> arrayList = new ArrayList<>();
        Object v;

        // Example: stored tokens A, B, A with result token A leave only B. The comparison is
        // null-safe, so a null token matches another null token.
        done:
        for (Object element : (Iterable<?>) list) {        boolean b = !Intrinsics.areEqual((Object) ((Purchase) element).getPurchaseToken(), (Object)
                (this.result.getPurchaseToken())) ? true : false;
            if (b == false) continue done;
            v = element;
            arrayList.add(v);
        }
        AppPreferences preferences1 = AppPreferences.Companion.getInstance();
        // The kept items are written back as a fresh list, even when nothing was removed.
        PurchaseData data = new PurchaseData(CollectionsKt.toList((Collection) arrayList));
        preferences1.setPurchases(data);
    }

    @Override
    public void onNext(Object o) {
        // Beyond this null check, the string value is not used.
        String t = (String) o;
        if (t == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
        Bundle params = new Bundle();
        // getSelectedCoin must return non-null here. It is read three times, and each null read
        // throws a NullPointerException.
        Coins tmp1 = this.dialog.getSelectedCoin();
        if (tmp1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String tmp2 = tmp1.getDollars();

        // The dollars string is stored under fb_currency, and the product id under fb_content_id.
        params.putString("fb_currency", tmp2);

        Coins tmp3 = this.dialog.getSelectedCoin();
        if (tmp3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        params.putString("fb_content_id", tmp3.getPid());
        AppEventsLogger tmp4 = this.dialog.getAppEventsLogger();
        if (tmp4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        tmp1 = this.dialog.getSelectedCoin();
        if (tmp1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String tmp5 = tmp1.getDollars();
        // The amount is parsed from the dollars string, so a non-numeric value throws
        // NumberFormatException before the dialog closes. The currency is always USD.
        tmp4.logPurchase(new BigDecimal(tmp5), Currency.getInstance("USD"), params);
        // The dialog is closed before the storage update, which still runs in this method.
        this.dialog.dismiss();
        AppPreferences preferences = AppPreferences.Companion.getInstance();
        PurchaseData purchaseData = preferences.getPurchases();
        Iterable list;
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
        // Example: stored tokens A and B with result token B leave only A.
        preferences1.setPurchases(data);
    }
}
