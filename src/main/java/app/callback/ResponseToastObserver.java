/*
 * Parses a JSON reply on an anchor's page and shows its message as a toast only when the code is
 * 0.
 */
package app.callback;

import app.network.ErrorObserver;
import com.obnotro.jojorlite.entity.Response;
import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.views.activity.AnchorPageActivity;

public final class ResponseToastObserver extends ErrorObserver {
    @Override
    public void onNext(Object t) {
        String json = (String) t;
        Response response;

        response = GsonUtils.getGson().fromJson(json, Response.class);
        // A nonzero code shows nothing, so server failure messages are not displayed by this
        // observer.
        if (response.getCode() == 0) {
            activity.showToast(response.getMsg());
        }

    }

    public ResponseToastObserver(AnchorPageActivity activity) {
        this.activity = activity;
    }

    public final AnchorPageActivity activity;
}
