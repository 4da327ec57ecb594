/*
 * Signs the user out locally and returns to the login screen; MainLogoutObserver runs it 500 ms
 * after its reply arrives. In order, it shows the logged_device_tips toast, clears all
 * AppPreferences, signs out of Google and Firebase, and logs out of RTM if a session has joined.
 * It then starts LoginActivity in a new, cleared task.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;

import app.call.RtmLogoutCallback;
import app.call.RtmManager;
import app.store.AppPreferences;
import app.util.GoogleLoginManager;

import com.google.firebase.auth.FirebaseAuth;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.views.activity.LoginActivity;
import com.obnotro.jojorlite.views.activity.MainActivity;


import io.agora.rtm.RtmClient;


public final class LogoutRunnable implements Runnable {
    public final MainLogoutObserver observer;

    /**
     * The Google sign-out result is not acted on, because onSuccess is empty.
     */
    public static final class LogoutCallback implements GoogleLoginManager.SignOutCallback {
        @Override
        public void onSuccess() {
        }
    }

    public LogoutRunnable(MainLogoutObserver mainLogoutObserver) {
        this.observer = mainLogoutObserver;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.observer.activity;
        String string = mainActivity.getString(R.string.logged_device_tips);
        mainActivity.showToast(string);
        AppPreferences.Companion.getInstance().edit().clearAll();
        GoogleLoginManager.signOut(this.observer.activity, new LogoutCallback());
        FirebaseAuth.getInstance().signOut();
        RtmManager instance = RtmManager.getInstance(this.observer.activity);
        // RTM logout is attempted only when a manager exists, its joined flag is set and its
        // client is non-null; otherwise the step is skipped.
        if (instance != null && instance.joined) {
            RtmClient client = instance.client;
            if (client != null) {
                client.logout(new RtmLogoutCallback(instance));
            }
        }
        Activity activity = this.observer.activity;
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the current task's activities, so pressing
        // Back on the login screen cannot return to MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
