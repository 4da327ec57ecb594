package app.callbacks.settings;

import app.util.GoogleLoginManager;

/**
 * Sign-out callback that does nothing on success.
 */
public final class EmptyLogoutCallback implements GoogleLoginManager.SignOutCallback {
    @Override
    public void onSuccess() {
    }
}
