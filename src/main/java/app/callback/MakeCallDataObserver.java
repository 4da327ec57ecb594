/*
 * Handles the reply to a request for call data from an anchor's page. When the code is 0 it opens
 * the call screen with the parsed data, and otherwise it shows the reply message as a toast.
 */
package app.callback;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.network.ErrorObserver;
import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.entity.MarkeData;
import com.obnotro.jojorlite.views.activity.AnchorPageActivity;
import com.obnotro.jojorlite.views.activity.MakeCallActivity;

public final class MakeCallDataObserver extends ErrorObserver {
    @Override
    public void onNext(Object t) {
        String json = (String) t;
        MarkeData markeData;
        markeData = GsonUtils.getGson().fromJson(json, MarkeData.class);
        if (markeData.getCode() == 0) {
            // Picks the context that starts the call screen. A FragmentActivity is used as it is,
            // and a Fragment gives its hosting activity. The application context is the fallback
            // when neither applies or when the fragment has no activity.
            Context context = activity;
            if (!(context instanceof FragmentActivity)) {
                if ((Object) context instanceof Fragment) {
                    FragmentActivity activity = ((Fragment) (Object) context).getActivity();
                    if (activity != null) {
                        context = activity;
                    } else {
                        context = App.getContext();
                    }
                } else {
                    context = App.getContext();
                }
            }
            MakeCallActivity.start(context, markeData.getData());
            return;
        }

        activity.showToast(markeData.getMsg());
    }

    public MakeCallDataObserver(AnchorPageActivity activity) {
        this.activity = activity;
    }

    public final AnchorPageActivity activity;
}
