/*
 * Click listener for the call details screen that opens RechargeActivity through the activity's
 * openActivity helper. It passes null as the second argument, and the clicked view is ignored.
 */
package app.callback;

import android.view.View;

import com.obnotro.jojorlite.views.activity.CallDetailsActivity;
import com.obnotro.jojorlite.views.activity.bill.RechargeActivity;

public final class CallDetailsRechargeClickListener implements View.OnClickListener {
    public final CallDetailsActivity activity;

    public CallDetailsRechargeClickListener(CallDetailsActivity callDetailsActivity) {
        this.activity = callDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // opens the recharge screen
        this.activity.openActivity(RechargeActivity.class, null);
    }
}
