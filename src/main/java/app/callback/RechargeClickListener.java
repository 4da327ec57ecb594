package app.callback;

import android.view.View;

import c.o.a.c.c.l.u.a;

import com.obnotro.jojorlite.views.activity.AnchorPageActivity;
import com.obnotro.jojorlite.views.activity.bill.RechargeActivity;

/**
 * Opens the recharge screen from the anchor page.
 */
public final class RechargeClickListener implements View.OnClickListener {
    public final AnchorPageActivity activity;

    @Override
    public final void onClick(View view) {
        a.a(activity, RechargeActivity.class, null, 2, null);
    }

    public RechargeClickListener(AnchorPageActivity activity) {
        this.activity = activity;
    }
}
