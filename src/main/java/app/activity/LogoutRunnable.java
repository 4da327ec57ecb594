/*
 * Runs on the UI thread, posted from DelayedNavigationObserver. It clears stored preferences and
 * signs out of Google and Firebase, then starts LoginActivity as a new task.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;

import com.facebook.AccessToken;
import com.google.firebase.auth.FirebaseAuth;
import com.obnotro.jojorlite.views.activity.LoginActivity;

import app.store.AppPreferences;
import app.util.GoogleLoginManager;

public final class LogoutRunnable implements Runnable {

	@Override public final void run() {
		AppPreferences.Companion.getInstance().edit().clearAll();
		GoogleLoginManager.signOut(observer.activity,
				new LogoutCallback());
		FirebaseAuth.getInstance().signOut();
		AccessToken token = AccessToken.getCurrentAccessToken();
		// The Facebook logout runs only when a current, unexpired access token exists; otherwise
		// that step is skipped.
		if (token != null && !token.isExpired()) {
			LoginManager.getInstance().logOut();
		}
		Activity activity = observer.activity;
		Intent intent = new Intent(activity, LoginActivity.class);
		// CLEAR_TASK with NEW_TASK starts a new task, so back cannot return to signed-in screens.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	public LogoutRunnable(DelayedNavigationObserver observer) {
		this.observer = observer;
	}
	public final DelayedNavigationObserver observer;
}
