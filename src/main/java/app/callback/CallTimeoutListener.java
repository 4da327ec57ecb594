/*
 * Watches the video chat tick timer and, once the tick value passes 10, shows the call error toast
 * and tears the call down.
 */
package app.callback;

import app.util.TickTimer;

import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.views.activity.VideoChatActivity;


public final class CallTimeoutListener implements TickTimer.TickListener {
    public final VideoChatActivity activity;

    @Override
    public final void onTick(long it) {
        // A tick of 10 does nothing; 11 or more runs hang-up, release, ring stop, timer stop and
        // finish, in that order.
        if (it > 10) {
            String string = activity.getString(R.string.the_call_error);
            activity.showToast(string);
            VideoChatActivity.onCallTimeout(activity);
            activity.hangUp();
            activity.releaseCall();
            activity.ringPlayer.stop();
            activity.timer.stop();
            activity.finish();
        }
    }

    public CallTimeoutListener(VideoChatActivity activity) {
        this.activity = activity;
    }
}
