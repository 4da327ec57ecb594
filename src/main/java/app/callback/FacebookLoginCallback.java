/*
 * Receives the Facebook login SDK result for LoginActivity and forwards a successful access token
 * to the app server through LoginActivity.loginToServer with login type 2.
 */
package app.callback;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.obnotro.jojorlite.views.activity.LoginActivity;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final LoginActivity activity;

    @Override
    public void onSuccess(LoginResult o) {
        LoginResult result = o;
        if (result != null) {
            AccessToken it = result.getAccessToken();
            if (it != null) {
                // The value 2 is the one LoginSuccessObserver tests to track the Facebook success
                // event; a result or token that is null sends nothing.
                LoginActivity.loginToServer(activity, it.getToken(), 2);
            }
        }
    }

    /**
     * Cancellation is ignored: no toast is shown and no logout happens.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        String message;
        // Falls back to the fixed text when the exception or its message is null, so showToast
        // always receives a non-null string.
        if (error == null || (message = error.getMessage()) == null) {
            message = "login error";
        }
        activity.showToast(message);
        // The SDK session is logged out after a failure only when a current access token exists.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
    }

    public FacebookLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }
}
