/*
 * Handles the reply to a request made for one Google Play purchase in CoinsDialog. On success it
 * logs the purchase to the Facebook app events logger in USD with the chosen pack's price and id,
 * refreshes the coin balance, shows a success toast and removes the purchase from the saved
 * purchase list. On error code 81 it refreshes coins and removes the purchase the same way; this
 * override does nothing for any other code. The stored purchase is matched by its token against
 * the GPayResult given at construction.
 */
package app.dialog.coin;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;

import app.network.ErrorObserver;
import app.store.AppPreferences;

import com.android.billingclient.api.Purchase;
import com.facebook.appevents.AppEventsLogger;
import com.obnotro.jojorlite.entity.Coins;
import com.obnotro.jojorlite.entity.ErrorInfo;
import com.obnotro.jojorlite.entity.GPayResult;
import com.obnotro.jojorlite.entity.PurchaseData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;
import java.util.List;
import com.obnotro.jojorlite.R;

public final class PaymentSubscriber extends ErrorObserver {
    public final CoinsDialog fragment;
    /**
     * The parsed purchase; its token identifies which saved entries to remove.
     */
    public final GPayResult result;

    public PaymentSubscriber(CoinsDialog coinsDialog, GPayResult gPayResult) {
        super();
        this.fragment = coinsDialog;
        this.result = gPayResult;
    }

    @Override
    public void handleErrorInfo(ErrorInfo errorInfo) {
        List<Purchase> list;
        if (errorInfo == null) {
            Intrinsics.throwJavaNpe("errorInfo");
            throw null;
        }
        // Only error code 81 is acted on here.
        if (errorInfo.getErrorCode() == 81) {
            CoinsDialog.refreshCoinsOf(this.fragment);
            PurchaseData purchases22 = AppPreferences.Companion.getInstance().getPurchases();
            // When there is no saved data or no list, an empty list is used, so the saved value
            // becomes an empty PurchaseData.
            if (purchases22 == null || (list = purchases22.getList()) == null) {
                list = new ArrayList<>();
            }
            // Keeps every purchase whose token differs from the result's token. For example, saved
            // tokens a, b, c with result token b leave a, c. If several entries share the token,
            // all of them are removed.
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                Purchase purchase = (Purchase) obj;
                if (!Intrinsics.areEqual((Object) purchase.getPurchaseToken(), (Object) this.result.getPurchaseToken())) {
                    arrayList.add(obj);
                }
            }
            AppPreferences preferences = AppPreferences.Companion.getInstance();
            preferences.setPurchases(new PurchaseData(CollectionsKt.toList((Collection) arrayList)));
        }
    }

    @Override
    public void onNext(Object t) {
        List<Purchase> list;
        // The reply string is checked for null and not otherwise used.
        if (((String) t) == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
        Bundle bundle = new Bundle();
        // selectedCoins and analytics must both be set; a null in either throws before the
        // purchase is logged, coins are refreshed or the list is saved.
        Coins coins = this.fragment.selectedCoins;
        if (coins != null) {
            bundle.putString("fb_currency", coins.getDollars());
            Coins coins2 = this.fragment.selectedCoins;
            if (coins2 != null) {
                bundle.putString("fb_content_id", coins2.getPid());
                AppEventsLogger analytics = this.fragment.analytics;
                if (analytics != null) {
                    Coins coins3 = this.fragment.selectedCoins;
                    if (coins3 != null) {
                        // getDollars must be a numeric string for BigDecimal to parse; the same
                        // value was also put into the bundle as fb_currency.
                        analytics.logPurchase(new BigDecimal(coins3.getDollars()), Currency.getInstance("USD"), bundle);
                        this.fragment.refreshCoins();
                        Context context = this.fragment.getContext();
                        if (context != null) {
                            ToastUtils.showLong(context.getString(R.string.purchase_success));
                        }
                        // Uses the same token filter as handleErrorInfo, run after the success
                        // toast.
                        PurchaseData purchases22 = AppPreferences.Companion.getInstance().getPurchases();
                        if (purchases22 == null || (list = purchases22.getList()) == null) {
                            list = new ArrayList<>();
                        }
                        ArrayList arrayList = new ArrayList();
                        for (Object obj : list) {
                            Purchase purchase = (Purchase) obj;
                            if (!Intrinsics.areEqual((Object) purchase.getPurchaseToken(), (Object) this.result.getPurchaseToken())) {
                                arrayList.add(obj);
                            }
                        }
                        AppPreferences preferences = AppPreferences.Companion.getInstance();
                        preferences.setPurchases(new PurchaseData(CollectionsKt.toList((Collection) arrayList)));
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
