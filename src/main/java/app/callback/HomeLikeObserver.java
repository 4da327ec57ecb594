/*
 * Handles the reply to a follow toggle on an anchor's profile page. like 1 sets followState to 0
 * and shows the unfollow icon, like 0 sets followState to 1 and shows the followed icon, and the
 * reply message is then shown as a toast.
 */
package app.callback;

import app.databinding2.ProfileBinding;
import app.network.ErrorObserver;
import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.Response;
import com.obnotro.jojorlite.views.activity.AnchorPageActivity;

public final class HomeLikeObserver extends ErrorObserver {
    public HomeLikeObserver(AnchorPageActivity activity, int like) {
        this.activity = activity;
        this.like = like;
    }

    @Override
    public void onNext(Object t) {
        String json = (String) t;
        Response response;
        response = GsonUtils.getGson().fromJson(json, Response.class);
        // Any like value other than 0 or 1 leaves the state and the icon as they are, while the
        // toast is shown in every case.
        switch (like) {
            case 1:
                activity.followState = 0;
                ProfileBinding binding = (ProfileBinding)activity.getBinding();
                binding.bottomMenu.ivFollow.setImageResource(R.drawable.icon_unfollow);
                break;
            case 0:
                ((ProfileBinding)activity.getBinding())
                        .bottomMenu.ivFollow.setImageResource(R.drawable.icon_followed);
                activity.followState = 1;
                break;
        }

        activity.showToast(response.getMsg());
    }

    public final AnchorPageActivity activity;
    public final int like;
}
