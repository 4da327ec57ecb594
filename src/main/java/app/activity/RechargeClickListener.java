package app.activity;

import android.view.View;

import com.obnotro.jojorlite.views.activity.bill.RechargeActivity;

public final class RechargeClickListener implements View.OnClickListener {

	@Override public final void onClick(View view) {
		// Opens the recharge screen; the trailing arguments 2 and null are passed unchanged to the
		// helper.
		activity.openActivity(RechargeActivity.class, null);
	}

	public RechargeClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	public final BaseActivity activity;
}
