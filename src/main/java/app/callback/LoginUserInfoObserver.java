/*
 * Finishes the login flow once the profile arrives: the reply's user_info is saved in
 * AppPreferences, MainActivity is launched and LoginActivity is finished, so it leaves the back
 * stack.
 */
package app.callback;

import app.network.ErrorObserver;
import app.store.AppPreferences;

import com.obnotro.jojorlite.entity.MyUserInfo;
import com.obnotro.jojorlite.views.activity.LoginActivity;
import com.obnotro.jojorlite.views.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginUserInfoObserver extends ErrorObserver<MyUserInfo> {
    public final LoginActivity activity;

    @Override
    public void onNext(MyUserInfo t) {
        if (t != null) {
            AppPreferences.Companion.getInstance().setUserInfo(t.getUser_info());
            MainActivity.launch(activity);
            activity.finish();
        } else {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
    }

    public LoginUserInfoObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
