/*
 * Runs once the permission requests finish on the video chat screen. It starts the call only when
 * camera, audio recording and external storage writing are all granted.
 */
package app.callback;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obnotro.jojorlite.views.activity.VideoChatActivity;
import io.reactivex.functions.Action;

public final class PermissionsGrantedAction implements Action {
    @Override
    public final void run() {

        // Each check builds a new RxPermissions for the activity. If any one of the three
        // permissions is missing, nothing happens.
        if (new RxPermissions(activity).isGranted("android.permission.CAMERA") && new RxPermissions(activity)
                .isGranted("android.permission.RECORD_AUDIO") && new RxPermissions(activity)
                .isGranted("android.permission.WRITE_EXTERNAL_STORAGE"))
            VideoChatActivity.startCall(activity);
    }

    public PermissionsGrantedAction(VideoChatActivity activity) {
            this.activity = activity;

    }

    public final VideoChatActivity activity;
}
