package app.callback;

import android.app.Activity;
import android.content.Intent;

import app.call.RtmLogoutCallback;
import app.call.RtmManager;
import app.store.AppPreferences;
import app.util.GoogleLoginManager;

import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.views.activity.LoginActivity;
import com.obnotro.jojorlite.views.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import io.agora.rtm.RtmClient;

import k.a.a.a.a;

/**
 * Runs after the server confirms the session ended because another device logged in: tells the
 * user, clears local state and returns to login.
 */
public final class LogoutRunnable implements Runnable {
    public final MainLogoutObserver wrapper;

    public static final class LogoutCallback implements GoogleLoginManager.SignInCallback {
        @Override
        public void onSuccess() {
        }
    }

    public LogoutRunnable(MainLogoutObserver mainLogoutObserver) {
        this.wrapper = mainLogoutObserver;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.wrapper.wrapper.this$0;
        String string = mainActivity.getString(R.string.logged_device_tips);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.logged_device_tips)");
        mainActivity.showToast(string);
        // Stored preferences are cleared before signing out, so later reads see no logged-in user.
        AppPreferences.Companion.getInstance().edit().a();
        GoogleLoginManager.signIn(this.wrapper.wrapper.this$0, new LogoutCallback());
        RtmManager instance = RtmManager.getInstance(this.wrapper.wrapper.this$0);
        // Skips the RTM logout when the manager is missing or never logged in.
        if (instance != null && instance.isLogined) {
            RtmClient client = instance.client;
            if (client != null) {
                client.logout(new RtmLogoutCallback(instance));
            }
        }
        Activity activity = this.wrapper.wrapper.this$0;
        Intent intent = a.a(activity, LoginActivity.class, new i.g_2[0]);
        // CLEAR_TASK with NEW_TASK drops every activity in the task, so Back cannot return to the
        // logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
