/*
 * Handles the server reply to a call request from the anchor page: the JSON is parsed into
 * MarkeData, and the result either opens MakeCallActivity with the returned data, shows the
 * recharge prompt for code 50, or toasts the server message. The activity's callAllowed flag is
 * the shared state. An error reply sets it back to true at once, while any non-null reply
 * schedules EnableFlagRunnable to set it 2000 ms later through the ivVideo view.
 */
package app.callback;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding2.ProfileBinding;
import app.network.ErrorObserver;

import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.entity.ErrorInfo;
import com.obnotro.jojorlite.entity.MarkeData;
import com.obnotro.jojorlite.views.activity.AnchorPageActivity;
import com.obnotro.jojorlite.views.activity.MakeCallActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AnchorPageObserver extends ErrorObserver<String> {
    public final AnchorPageActivity activity;

    @Override
    public void handleErrorInfo(ErrorInfo errorInfo) {
        // Error code 50 leads to the same recharge prompt as a reply code of 50 in onNext; every
        // error, including 50, then re-enables calling.
        if (errorInfo.getErrorCode() == 50) {
            activity.showRechargeTips();
        }
        activity.callAllowed = true;
    }

    @Override
    public void onNext(String t) {
        if (t != null) {
            ((ProfileBinding) activity.getBinding()).ivVideo.postDelayed(new EnableFlagRunnable(this), 2000);
            MarkeData markeData = GsonUtils.getGson().fromJson(t, MarkeData.class);
            if (markeData.getCode() == 0) {
                // Falls back to the application context when no hosting activity is available
                Context context = activity;
                if (!(context instanceof FragmentActivity)) {
                    if ((Object) context instanceof Fragment) {
                        context = ((Fragment) (Object) context).getActivity();
                        if (context == null) {
                            context = App.getAppContext();
                        }
                    } else {
                        context = App.getAppContext();
                    }
                }
                // Only code 0 opens the call screen, and the reply's data payload is passed to it
                // unchanged.
                MakeCallActivity.start(context, markeData.getData());
            } else if (markeData.getCode() == 50) {
                activity.showRechargeTips();
            } else {
                activity.showToast(markeData.getMsg());
            }
        } else {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
    }

    public AnchorPageObserver(AnchorPageActivity activity) {
        this.activity = activity;
    }
}
