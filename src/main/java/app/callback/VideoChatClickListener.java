/*
 * Forwards a click on any view it is attached to to VideoChatActivity.onViewClicked, passing the
 * activity rather than the clicked view.
 */
package app.callback;

import android.view.View;

import com.obnotro.jojorlite.views.activity.VideoChatActivity;

public final class VideoChatClickListener implements View.OnClickListener {
    public final VideoChatActivity activity;

    @Override
    public final void onClick(View view) {
        VideoChatActivity.onViewClicked(activity);
    }

    public VideoChatClickListener(VideoChatActivity activity) {
        this.activity = activity;
    }
}
