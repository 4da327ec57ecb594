/*
 * Completes a Facebook or Google sign-in with the server's UserInfo. A success event chosen by
 * loginType is tracked, the user info, token and uid are stored in AppPreferences, and
 * LoginActivity is then asked to fetch the profile.
 */
package app.callback;

import app.network.ErrorObserver;
import app.store.AppPreferences;

import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.views.activity.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSuccessObserver extends ErrorObserver<UserInfo> {
    public final LoginActivity activity;
    public final int loginType;

    @Override
    public void onNext(UserInfo t) {
        if (t == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        } else if (loginType == 2) {
            activity.trackEvent("login_fb_success_event");
        } else {
            activity.trackEvent("login_google_success_event");
        }
        AppPreferences.Companion companion = AppPreferences.Companion;
        AppPreferences prefs = companion.getInstance();
        prefs.userInfoStore.setValue(AppPreferences.propertyRefs[0], t);
        // The token and uid are saved before fetchProfile, which runs last.
        prefs.setToken(t.getToken());
        prefs.setUid(t.getUid());
        LoginActivity.fetchProfile(activity);
    }

    public LoginSuccessObserver(LoginActivity activity, int loginType) {
        this.activity = activity;
        this.loginType = loginType;
    }
}
