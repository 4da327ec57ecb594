/*
 * Handles the server's string reply to a call request started from CallDetailsActivity. The JSON
 * is parsed into MarkeData, and its code decides the outcome: code 0 starts MakeCallActivity with
 * the returned data, code 50 calls showNoMoneyDialog, and any other code shows the reply's message
 * as a toast. Every reply that arrives also posts a ClearRequestFlagRunnable on the duration text
 * view, which runs setClickable(true) 2000 ms later. The error path in handleErrorInfo re-enables
 * clicks straight away instead.
 */
package app.callback;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding2.RoundedImageDetailBinding;
import app.network.ErrorObserver;

import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.entity.ErrorInfo;
import com.obnotro.jojorlite.entity.MarkeData;
import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.views.activity.CallDetailsActivity;
import com.obnotro.jojorlite.views.activity.CallDetailsActivityKt;
import com.obnotro.jojorlite.views.activity.MakeCallActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CallDetailsObserver extends ErrorObserver<String> {
    public final CallDetailsActivity activity;

    public CallDetailsObserver(CallDetailsActivity callDetailsActivity) {
        this.activity = callDetailsActivity;
    }

    @Override
    public void onNext(String json) {
        // A null body throws a Kotlin NullPointerException that names the parameter t; the throw
        // null after it is never reached.
        if (json == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
        ((RoundedImageDetailBinding) this.activity.getBinding()).durationText.postDelayed(new ClearRequestFlagRunnable(this), 2000L);
        // Parsing comes after the delayed reset has been posted, so even if parsing throws, the
        // 2000 ms click reset is still queued.
        MarkeData markeData = GsonUtils.getGson().fromJson(json, MarkeData.class);
        if (markeData.getCode() == 0) {
            Context context = this.activity;
            // Any context that is not a FragmentActivity falls back to a fragment's activity, or else the
            // application context.
            if (!(context instanceof FragmentActivity)) {
                if ((Object) context instanceof Fragment) {
                    context = ((Fragment) (Object) context).getActivity();
                    if (context == null) {
                        context = App.getContext();
                    }
                } else {
                    context = App.getContext();
                }
            }
            // The data field from the reply is passed unchanged to MakeCallActivity as its call
            // payload.
            MakeCallActivity.start(context, markeData.getData());
        } else if (markeData.getCode() == 50) {
            // Code 50 opens the dialog and does not show the toast that other non-zero codes get.
            CallDetailsActivityKt.showNoMoneyDialog(this.activity);
        } else {
            this.activity.showToast(markeData.getMsg());
        }
    }

    @Override
    public void handleErrorInfo(ErrorInfo errorInfo) {
        if (errorInfo == null) {
            Intrinsics.throwJavaNpe("errorInfo");
            throw null;
        } else if (errorInfo.getErrorCode() == 50) {
            CallDetailsActivityKt.showNoMoneyDialog(this.activity);
        }
        // Unlike onNext, clicks are re-enabled at once here, whatever the error code was.
        this.activity.setClickable(true);
    }
}
