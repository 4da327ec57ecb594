package app.callback;

import app.network.ErrorObserver;

import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.Response;
import com.obnotro.jojorlite.views.activity.UserEvaluationActivity;

/**
 * Applies a follow toggle on the rating screen: isFollow held the state before the request; the
 * icon follows the new state and the toast shows the server message.
 */
public final class FollowObserver extends ErrorObserver<String> {
    public final UserEvaluationActivity activity;

    public FollowObserver(UserEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String t) {
        Response response = GsonUtils.getGson().fromJson(t, Response.class);
        if (response.getCode() == 0) {
            // Toggled only on code 0, so a failed request leaves the state and the icon as they
            // were.
            activity.setFollow(!activity.isFollow());
            // Read after the toggle, so the icon shows the new state.
            activity.getBinding().ivFollow.setImageResource(activity.isFollow() ? R.mipmap.ic_call_follow : R.mipmap.ic_call_follow_null);
        }
        // Shown for success and failure alike.
        activity.showToast(response.getMsg());
    }
}
