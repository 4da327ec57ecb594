package app.callbacks.settings;

import app.util.GoogleLoginManager;

/**
 * Sign-in callback that does nothing on success.
 */
public final class EmptyLogoutCallback implements GoogleLoginManager.SignInCallback {
    @Override
    public void onSuccess() {
    }
}
