/*
 * Google sign-out callback whose success handler does nothing.
 */
package app.activity;

import app.util.GoogleLoginManager;

public final class LogoutCallback implements GoogleLoginManager.SignOutCallback {

	@Override public void onSuccess() {
	}
}
