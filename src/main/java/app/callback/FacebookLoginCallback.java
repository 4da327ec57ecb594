package app.callback;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.obnotro.jojorlite.views.activity.LoginActivity;

/**
 * Facebook login callback for the login screen; a successful login hands the access token to the
 * server login with type 2, which marks it as a Facebook login.
 */
public final class FacebookLoginCallback implements c.k.h_2 {
    public final LoginActivity activity;

    @Override
    public void onSuccess(Object o) {
        c.k.o0.p result = (c.k.o0.p) o;
        if (result != null) {
            AccessToken it = result.a;
            // A result without an access token is silently ignored, so no server login starts.
            if (it != null) {
                activity.loginToServer(it.i, 2);
            }
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void a(FacebookException error) {
        String message;
        // Falls back to a fixed message when the error or its message is null, so the toast always
        // has text.
        if (error == null || (message = error.getMessage()) == null) {
            message = "login error";
        }
        activity.showToast(message);
        // Clears any stale access token left from an earlier session after a failed login.
        if (AccessToken.c() != null) {
            c.k.o0.o.b().a();
        }
    }

    public FacebookLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }
}
