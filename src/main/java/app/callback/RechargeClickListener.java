/*
 * Opens RechargeActivity from the anchor page on a click, passing null as the second argument to
 * the activity's openActivity helper.
 */
package app.callback;

import android.view.View;

import com.obnotro.jojorlite.views.activity.AnchorPageActivity;
import com.obnotro.jojorlite.views.activity.bill.RechargeActivity;

public final class RechargeClickListener implements View.OnClickListener {
    public final AnchorPageActivity activity;

    @Override
    public final void onClick(View view) {
        activity.openActivity(RechargeActivity.class, null);
    }

    public RechargeClickListener(AnchorPageActivity activity) {
        this.activity = activity;
    }
}
