/*
 * Tick listener that waits until the app's process is in the foreground before acting on a call.
 * On each tick it scans the running processes for one whose name equals the package name of the
 * player's activity and whose importance is foreground. When one is found, it calls
 * CallActivity.Companion.start with that activity and the held call, then stops the player's
 * timer.
 */
package app.call;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import app.util.TickTimer;

import com.obnotro.jojorlite.entity.MarkeCall;
import com.obnotro.jojorlite.views.activity.CallActivity;

public final class ForegroundCallChecker implements TickTimer.TickListener {
    public final MarkeCall call;

    public final CallRingPlayer player;

    @Override
    public final void onTick(long timer) {
        boolean status = false;

        // A null activity leaves status false, so nothing is started on that tick.
        Activity activity = this.player.activity;
        if (activity != null) {
            for (ActivityManager.RunningAppProcessInfo info : ((ActivityManager) activity.getSystemService(
                    Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
                if (info.processName.equals(activity.getPackageName())) {
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        status = true;
                        break;
                    }
                }
            }
        }

        if (status) {
            CallActivity.Companion.start(this.player.activity, this.call);
            this.player.timer.stop();
        }
    }

    public ForegroundCallChecker(CallRingPlayer player, MarkeCall call) {
        this.player = player;
        this.call = call;
    }
}
