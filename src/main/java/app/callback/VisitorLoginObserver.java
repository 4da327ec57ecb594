/*
 * Completes a visitor sign-in: the visitor success event is tracked, the returned UserInfo, token
 * and uid are stored in AppPreferences, and LoginActivity.fetchProfile is called. These are the
 * same steps LoginSuccessObserver takes after a Facebook or Google sign-in.
 */
package app.callback;

import app.network.ErrorObserver;
import app.store.AppPreferences;

import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.views.activity.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VisitorLoginObserver extends ErrorObserver<UserInfo> {
    public final LoginActivity activity;

    @Override
    public void onNext(UserInfo t) {
        if (t != null) {
            activity.trackEvent("login_visitor_success_event");
            AppPreferences.Companion companion = AppPreferences.Companion;
            AppPreferences prefs = companion.getInstance();
            // propertyRefs[0] is the same reference LoginSuccessObserver uses for the user info
            // store.
            prefs.userInfoStore.setValue(AppPreferences.propertyRefs[0], t);
            prefs.setToken(t.getToken());
            prefs.setUid(t.getUid());
            LoginActivity.fetchProfile(activity);
        } else {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
    }

    public VisitorLoginObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
