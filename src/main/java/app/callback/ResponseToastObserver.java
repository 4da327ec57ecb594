package app.callback;

import app.network.ErrorObserver;
import com.obnotro.jojorlite.entity.Response;
import com.obnotro.jojorlite.views.activity.HomePageActivity;

/**
 * Shows the server message only on success; failures stay silent here.
 */
public final class ResponseToastObserver extends ErrorObserver {
    @Override
    public void onNext(Object t) {
        String json = (String) t;
        Response response;

        response = c.f.a.a.g_2.a().fromJson(json, Response.class);
        if (response.getCode() == 0) {
            activity.showToast(response.getMsg());
        }

    }

    public ResponseToastObserver(HomePageActivity activity) {
        this.activity = activity;
    }

    public final HomePageActivity activity;
}
