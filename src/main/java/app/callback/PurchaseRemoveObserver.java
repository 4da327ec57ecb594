/*
 * Removes one purchase from the purchase list stored in AppPreferences, matched by the purchase
 * token in a GPayResult. This happens on any successful reply, and on an error only when the error
 * code is 81; other errors leave the list unchanged. The filter keeps the remaining purchases in
 * order and writes back a new PurchaseData built from a read-only copy.
 */
package app.callback;

import com.android.billingclient.api.Purchase;
import com.obnotro.jojorlite.entity.ErrorInfo;
import com.obnotro.jojorlite.entity.GPayResult;
import com.obnotro.jojorlite.entity.PurchaseData;

import app.network.ErrorObserver;
import app.store.AppPreferences;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class PurchaseRemoveObserver extends ErrorObserver<String> {
    public final GPayResult $result;

    public PurchaseRemoveObserver(GPayResult gPayResult) {
        this.$result = gPayResult;
    }

    @Override
    public void onNext(String str) {
        Iterable arrayList;
        if (str == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
        AppPreferences preferences = AppPreferences.Companion.getInstance();
        PurchaseData purchaseData = preferences.getPurchases();
        // A missing PurchaseData or a null list counts as empty, which results in an empty list
        // being stored.
        if (purchaseData == null || (arrayList = purchaseData.getList()) == null) {
            arrayList = new ArrayList();
        }
        // keep every stored purchase except the one with this token
        Collection remaining = new ArrayList();
        for (Object next : arrayList) {
            Purchase purchase = (Purchase) next;
            // areEqual handles null, so a stored null token matches only a null result token.
            // Every matching entry is dropped; for example, tokens [a, b, a] with result a leave
            // [b].
            if (!Intrinsics.areEqual((Object) purchase.getPurchaseToken(), (Object) this.$result.getPurchaseToken())) {
                remaining.add(next);
            }
        }
        preferences.setPurchases(new PurchaseData(CollectionsKt.toList(remaining)));
    }

    @Override
    public void handleErrorInfo(ErrorInfo errorInfo) {
        if (errorInfo == null) {
            Intrinsics.throwJavaNpe("errorInfo");
            throw null;
        } else if (errorInfo.getErrorCode() == 81) {
            Iterable arrayList;
            AppPreferences preferences = AppPreferences.Companion.getInstance();
            PurchaseData purchaseData = preferences.getPurchases();
            if (purchaseData == null || (arrayList = purchaseData.getList()) == null) {
                arrayList = new ArrayList();
            }
            Collection remaining = new ArrayList();
            for (Object next : arrayList) {
                Purchase purchase = (Purchase) next;
                if (!Intrinsics.areEqual((Object) purchase.getPurchaseToken(), (Object) this.$result.getPurchaseToken())) {
                    remaining.add(next);
                }
            }
            preferences.setPurchases(new PurchaseData(CollectionsKt.toList(remaining)));
        }
    }
}
