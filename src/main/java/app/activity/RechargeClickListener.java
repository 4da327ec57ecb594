/*
 * Click handler that starts RechargeActivity through the activity's openActivity with a null
 * bundle, so no extras are passed.
 */
package app.activity;

import android.view.View;

import com.obnotro.jojorlite.views.activity.bill.RechargeActivity;

public final class RechargeClickListener implements View.OnClickListener {

	@Override public final void onClick(View view) {
		// Opens the recharge screen.
		activity.openActivity(RechargeActivity.class, null);
	}

	public RechargeClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	public final BaseActivity activity;
}
