package app.dialog.coin;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingFlowParams;
import com.obnotro.jojorlite.billing.BillingClientLifecycle;

/**
 * Starts the billing flow for non-null params only while the fragment has an activity; otherwise
 * the request is dropped.
 */
public final class BillingFlowObserver2<T> implements Observer<BillingFlowParams> {
    public final CoinsDialog fragment;

    public BillingFlowObserver2(CoinsDialog coinsDialog) {
        this.fragment = coinsDialog;
    }

    @Override
    public void onChanged(BillingFlowParams billingFlowParams) {
        if (billingFlowParams != null) {
            d.o.a.c_2 activity = this.fragment.getActivity();
            if (activity != null) {
                BillingClientLifecycle billingClientLifecycle = this.fragment.billingClientLifecycle;
                if (billingClientLifecycle != null) {
                    Intrinsics.checkNotNullExpressionValue(activity, "it1");
                    billingClientLifecycle.a(activity, billingFlowParams);
                    return;
                }
                // Activity present but billingClientLifecycle unset ends here with an exception.
                Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                throw null;
            }
        }
    }
}
