/*
 * Applies the result of a follow or unfollow request to the anchor page. state is the follow state
 * when the request was made: 0 flips the page to followed (state 1, done icon), and 1 flips it to
 * not followed (state 0, add icon). The server message is toasted in every case.
 */
package app.callback;

import app.databinding2.ProfileBinding;
import app.network.ErrorObserver;

import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.entity.Response;
import com.obnotro.jojorlite.views.activity.AnchorPageActivity;

import kotlin.jvm.internal.Intrinsics;
import com.obnotro.jojorlite.R;

public final class FollowToggleObserver extends ErrorObserver<String> {
    public final AnchorPageActivity activity;
    public final int state;

    @Override
    public void onNext(String t) {
        if (t != null) {
            // The response is parsed only for its message; its code is not checked, so the icon
            // and followState change on any non-null reply.
            Response response = GsonUtils.getGson().fromJson(t, Response.class);
            int state = this.state;
            // A state other than 0 or 1 changes neither the icon nor followState but still shows
            // the toast.
            if (state != 0) {
                if (state == 1) {
                    activity.followState = 0;
                    ((ProfileBinding) activity.getBinding()).bottomMenu.ivFollow.setImageResource(R.drawable.ic_follow_add);
                }
            } else {
                ((ProfileBinding) activity.getBinding()).bottomMenu.ivFollow.setImageResource(R.drawable.ic_follow_done);
                activity.followState = 1;
            }
            activity.showToast(response.getMsg());
        } else {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
    }

    public FollowToggleObserver(AnchorPageActivity activity, int state) {
        this.activity = activity;
        this.state = state;
    }
}
