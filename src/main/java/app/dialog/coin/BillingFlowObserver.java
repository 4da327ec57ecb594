/*
 * Starts a purchase whenever new billing flow parameters are emitted. The parameters are handed,
 * together with the dialog's host activity, to the dialog's billing client lifecycle.
 */
package app.dialog.coin;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingFlowParams;
import com.obnotro.jojorlite.billing.BillingClientLifecycle;
import com.obnotro.jojorlite.views.dialog.ChatCoinDialog;

import kotlin.jvm.internal.Intrinsics;

public final class BillingFlowObserver implements Observer {
    public final ChatCoinDialog dialog;

    public BillingFlowObserver(ChatCoinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        BillingFlowParams it = (BillingFlowParams) o;
        // Null parameters are ignored, and so is a dialog with no host activity, because launching
        // the billing flow needs a live activity.
        if (it != null) {
            FragmentActivity activity = this.dialog.getActivity();
            if (activity != null) {
                BillingClientLifecycle lifecycle = ChatCoinDialog.getBillingClientLifecycle(this.dialog);
                Intrinsics.checkExpressionValueIsNotNull(activity, "it1");
                lifecycle.launchBillingFlow(activity, it);
            }
        }
    }
}
