/*
 * Handles the server reply to ending a video chat, parsed into Response. Code 0 shows the
 * localized ended-call toast and code 34 shows the server message; after either one,
 * VideoChatActivity.onCallEnded runs before the activity finishes. Any other code only toasts the
 * message and leaves the call screen open.
 */
package app.callback;

import app.network.ErrorObserver;

import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.Response;
import com.obnotro.jojorlite.views.activity.VideoChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EndCallObserver extends ErrorObserver<String> {
    public final VideoChatActivity activity;

    @Override
    public void onNext(String t) {
        if (t != null) {
            Response response = GsonUtils.getGson().fromJson(t, Response.class);
            if (response.getCode() == 0) {
                String string = activity.getString(R.string.you_ended_call);
                activity.showToast(string);
                VideoChatActivity.onCallEnded(activity);
                activity.finish();
            } else if (response.getCode() == 34) {
                activity.showToast(response.getMsg());
                VideoChatActivity.onCallEnded(activity);
                activity.finish();
            } else {
                activity.showToast(response.getMsg());
            }
        } else {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
    }

    public EndCallObserver(VideoChatActivity activity) {
        this.activity = activity;
    }
}
