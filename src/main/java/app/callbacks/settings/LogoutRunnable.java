/*
 * Signs the user out everywhere when run after a logout reply, using the activity held by the
 * owning SettingsLogoutObserver. It clears stored preferences and signs out of Google and
 * Firebase. It logs out of Facebook when a live token exists and logs out of the RTM messaging
 * client when joined. Last, it opens the login screen as a fresh task.
 */
package app.callbacks.settings;

import android.app.Activity;
import android.content.Intent;
import app.call.RtmLogoutCallback;
import app.call.RtmManager;
import app.store.AppPreferences;
import app.util.GoogleLoginManager;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.obnotro.jojorlite.views.activity.LoginActivity;
import io.agora.rtm.RtmClient;
import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

public final class LogoutRunnable implements Runnable {
    @Override
    public final void run() {
        AppPreferences.Companion.getInstance().edit().clearAll();
        GoogleLoginManager.signOut(this.owner.activity, new EmptyLogoutCallback());
        FirebaseAuth.getInstance().signOut();
        AccessToken token = AccessToken.getCurrentAccessToken();
        // A null or expired Facebook token means there is no session, so the Facebook logout is
        // skipped.
        boolean noActiveToken = token == null || token.isExpired();
        if (!noActiveToken) {
            LoginManager.getInstance().logOut();
        }

        RtmManager rtmManager = RtmManager.getInstance(this.owner.activity);
        RtmClient rtmClient;
        // The RTM logout runs only when a manager exists, has joined and holds a client. Its
        // result goes to an RtmLogoutCallback built with that manager.
        if (rtmManager != null && rtmManager.joined) {
            rtmClient = rtmManager.client;
            if (rtmClient != null) {
                rtmClient.logout(new RtmLogoutCallback(rtmManager));
            }
        }

        Activity activity = this.owner.activity;
        Intent intent = AnkoInternals.createIntent(activity, LoginActivity.class, new Pair[0]);
        // CLEAR_TASK with NEW_TASK leaves no older screen on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public LogoutRunnable(SettingsLogoutObserver owner) {
        this.owner = owner;
    }

    public final SettingsLogoutObserver owner;
}
