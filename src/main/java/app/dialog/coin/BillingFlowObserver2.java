/*
 * Starts the purchase screen whenever billing flow parameters are posted to this observer. It uses
 * the host activity of the CoinsDialog and that dialog's billingClientLifecycle. Null parameters
 * and a dialog with no activity are ignored. A billing client that was never assigned makes the
 * call throw an uninitialized-property exception.
 */
package app.dialog.coin;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingFlowParams;
import com.obnotro.jojorlite.billing.BillingClientLifecycle;

public final class BillingFlowObserver2 implements Observer<BillingFlowParams> {
    public final CoinsDialog fragment;

    public BillingFlowObserver2(CoinsDialog coinsDialog) {
        this.fragment = coinsDialog;
    }

    @Override
    public void onChanged(BillingFlowParams billingFlowParams) {
        if (billingFlowParams != null) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                // The activity is checked before the billing client, so a detached dialog drops
                // the event silently instead of failing on an unset client.
                BillingClientLifecycle billingClientLifecycle = this.fragment.billingClientLifecycle;
                if (billingClientLifecycle != null) {
                    Intrinsics.checkNotNullExpressionValue(activity, "it1");
                    billingClientLifecycle.launchBillingFlow(activity, billingFlowParams);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                throw null;
            }
        }
    }
}
