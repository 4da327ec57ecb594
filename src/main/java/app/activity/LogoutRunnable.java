package app.activity;

import android.app.Activity;
import android.content.Intent;

import c.k.o0.o;

import com.facebook.AccessToken;
import com.obnotro.jojorlite.views.activity.LoginActivity;

import app.store.AppPreferences;
import app.util.GoogleLoginManager;

/**
 * Clears stored preferences, signs out of the login providers and restarts at the login screen.
 */
public final class LogoutRunnable implements Runnable {

	@Override public final void run() {
		// Only edit and clear are called here; whether that persists depends on the preferences
		// class.
		AppPreferences.Companion.getInstance().edit().clear();
		GoogleLoginManager instance = GoogleLoginManager.instance;
		GoogleLoginManager.signIn(observer.activity,
				new LogoutCallback());
		AccessToken token = AccessToken.c();
		// Only runs when a token exists and the check on it returns false.
		if (token != null && !token.a()) {
			o.b().a();
		}
		Activity activity = observer.activity;
		Intent intent = k.a.a.a.a.a(activity, LoginActivity.class, new i.g_2[0]);
		// Flags 32768 and 268435456 clear the existing task and start a new one, so back cannot
		// return to signed-in screens.
		intent.addFlags(32768);
		intent.addFlags(268435456);
		activity.startActivity(intent);
	}

	public LogoutRunnable(DelayedNavigationObserver observer) {
		this.observer = observer;
	}
	public final DelayedNavigationObserver observer;
}
