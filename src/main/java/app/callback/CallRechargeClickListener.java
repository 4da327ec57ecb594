/*
 * Click listener that takes the user from CallActivity to RechargeActivity through openActivity,
 * passing null as the second argument. The clicked view is not used.
 */
package app.callback;

import android.view.View;

import com.obnotro.jojorlite.views.activity.CallActivity;
import com.obnotro.jojorlite.views.activity.bill.RechargeActivity;

public final class CallRechargeClickListener implements View.OnClickListener {
    public final CallActivity activity;

    public CallRechargeClickListener(CallActivity callActivity) {
        this.activity = callActivity;
    }

    @Override
    public final void onClick(View view) {
        // opens the recharge screen
        activity.openActivity(RechargeActivity.class, null);
    }
}
