package app.callback;

import app.network.ErrorObserver;

import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.entity.Response;
import com.obnotro.jojorlite.views.activity.UserEvaluationActivity;

/**
 * Handles the rating reply: code 0 closes the rating screen; the server message is shown either
 * way.
 */
public final class RatingSubmitObserver extends ErrorObserver<String> {
    public final UserEvaluationActivity activity;

    public RatingSubmitObserver(UserEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String t) {
        // Only the code and the message of the reply are read.
        Response response = GsonUtils.getGson().fromJson(t, Response.class);
        activity.showToast(response.getMsg());
        // Any other code keeps the screen open, so the rating can be sent again.
        if (response.getCode() == 0) {
            activity.finish();
        }
    }
}
