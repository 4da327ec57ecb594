/*
 * Receives one result per permission on the video chat screen and asks the screen to show a
 * permission dialog for each permission that was denied with no rationale flag set.
 */
package app.callback;

import com.tbruyelle.rxpermissions2.Permission;
import com.obnotro.jojorlite.views.activity.VideoChatActivity;
import io.reactivex.functions.Consumer;

public final class PermissionDeniedConsumer<T> implements Consumer {
    @Override
    public void accept(Object item) {
        Permission permission = (Permission) item;
        // Denied with no rationale flag is the case where the system will not show the prompt
        // again.
        if (!permission.granted && !permission.shouldShowRequestPermissionRationale) {
            activity.showPermissionDialog(permission.name);
        }
    }

    public PermissionDeniedConsumer(VideoChatActivity activity) {
        this.activity = activity;
    }

    public final VideoChatActivity activity;
}
