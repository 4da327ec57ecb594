/*
 * Shows a centered recharge tips dialog on the current top activity. The dialog's title comes from
 * R.string.tips and its message from R.string.recharge_call, and its recharge button is wired to a
 * RechargeClickListener. Nothing happens when the top activity is not a BaseActivity, including
 * when there is none, since instanceof is false for null.
 */
package app.callback;

import android.app.Activity;

import app.activity.BaseActivity;
import app.activity.RechargeClickListener;

import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.views.dialog.RechargeTipsDialog;

import com.blankj.utilcode.util.ActivityUtils;


public final class RechargeTipsRunnable implements Runnable {
    /**
     * The runnable holds no state, so one shared instance serves every caller.
     */
    public static final RechargeTipsRunnable INSTANCE = new RechargeTipsRunnable();

    @Override
    public final void run() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            RechargeTipsDialog dialog = RechargeTipsDialog.create(baseActivity.getSupportFragmentManager());
            dialog.baseParams.gravity = android.view.Gravity.CENTER;
            String tips = baseActivity.getString(R.string.tips);
            dialog.title = tips;
            String rechargeCall = baseActivity.getString(R.string.recharge_call);
            dialog.message = rechargeCall;
            String recharge = baseActivity.getString(R.string.recharge);
            // The button label comes from R.string.recharge; the trailing 0 and 4 are passed to
            // setButton as they are.
            RechargeTipsDialog.setButton(dialog, recharge, new RechargeClickListener(baseActivity), 0, 4);
            dialog.show();
        }
    }
}
