/*
 * Handles the reply to a follow or unfollow request for one fan row. It parses the JSON reply,
 * flips that row's follow flag, redraws only that row and shows the reply message as a toast.
 */
package app.callback;

import app.network.ErrorObserver;
import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.entity.Fans;
import com.obnotro.jojorlite.entity.Response;
import com.obnotro.jojorlite.views.activity.FansActivity;

public final class FansFollowObserver extends ErrorObserver {

    public FansFollowObserver(final FansActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onNext(Object t) {
        final String response = (String) t;
        final Response obj = GsonUtils.getGson().fromJson(response, Response.class);
        // Position must still be a valid index into the adapter's list when the reply arrives, or
        // get throws. A flag of 0 becomes 1 and 1 becomes 0; any other value is left as it is and
        // the row is not redrawn.
        final int status = ((Fans) this.activity.adapter.getData().get(this.position)).is_follow();
        switch (status) {
            case 0:
                ((Fans) this.activity.adapter.getData().get(this.position)).set_follow(1);
                this.activity.adapter.notifyItemChanged(this.position);
                break;
            case 1:
                ((Fans) this.activity.adapter.getData().get(this.position)).set_follow(0);
                this.activity.adapter.notifyItemChanged(this.position);
                break;
        }
        this.activity.showToast(obj.getMsg());
    }

    public final FansActivity activity;
    public final int position;
}
