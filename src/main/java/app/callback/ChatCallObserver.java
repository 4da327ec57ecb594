/*
 * Handles the string reply to a call request made from ChatActivity. Each reply posts a
 * ChatFlagRunnable on the toolbar, which sets callAllowed back to true after 2000 ms. The parsed
 * MarkeData code then decides the outcome: 0 starts MakeCallActivity with the returned data, 50
 * calls showCoinDialog, and anything else shows the reply's message as a toast. On an error,
 * handleErrorInfo restores callAllowed at once and shows the coin dialog for error code 50.
 */
package app.callback;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding2.ChatBaseBinding;
import app.network.ErrorObserver;

import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.entity.ErrorInfo;
import com.obnotro.jojorlite.entity.MarkeData;
import com.obnotro.jojorlite.views.activity.ChatActivity;
import com.obnotro.jojorlite.views.activity.MakeCallActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatCallObserver extends ErrorObserver<String> {
    public final ChatActivity activity;

    public ChatCallObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onNext(String json) {
        if (json == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
        ((ChatBaseBinding) this.activity.getBinding()).chatToolBarBinding.toolBar.postDelayed(new ChatFlagRunnable(this), 2000L);
        // A reply that fails to parse throws here, but the 2000 ms callAllowed reset has already
        // been posted.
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
            // The data field from the reply is handed to MakeCallActivity unchanged.
            MakeCallActivity.start(context, markeData.getData());
        } else if (markeData.getCode() == 50) {
            ChatActivity.showCoinDialog(this.activity);
        } else {
            this.activity.showToast(markeData.getMsg());
        }
    }

    @Override
    public void handleErrorInfo(ErrorInfo errorInfo) {
        if (errorInfo != null) {
            // callAllowed is restored before the code is checked, so the call button works again
            // after any kind of error.
            this.activity.callAllowed = true;
            if (errorInfo.getErrorCode() == 50) {
                ChatActivity.showCoinDialog(this.activity);
            }
        } else {
            Intrinsics.throwJavaNpe("errorInfo");
            throw null;
        }
    }
}
