/*
 * Prepares the video chat screen when run. For a user whose gender value is 1 it turns on the
 * online-time switch, and then it always calls initCall on the activity.
 */
package app.callback;

import android.widget.Switch;
import app.databinding2.GiftPanelBinding;
import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.views.activity.VideoChatActivity;

public final class VideoChatInitRunnable implements Runnable {
    @Override
    public final void run() {
        UserInfo userInfo = VideoChatActivity.getUserInfo(activity);
        // A null user info skips the switch but still initializes the call.
        if (userInfo != null && userInfo.getGender() == 1) {
            Switch switchOnlineTime = ((GiftPanelBinding)activity.getBinding()).switchOnlineTime;
            switchOnlineTime.setChecked(true);
        }

        VideoChatActivity.initCall(activity);
    }

    public VideoChatInitRunnable(VideoChatActivity activity) {
        this.activity = activity;
    }

    public final VideoChatActivity activity;
}
