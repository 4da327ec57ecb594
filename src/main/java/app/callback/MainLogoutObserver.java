/*
 * Reacts to the reply to a logout request by posting a LogoutRunnable on the bottom navigation bar
 * to run after 500 ms. The reply's content is never read beyond the null check.
 */
package app.callback;

import app.databinding2.BottomNavBinding;
import app.network.ErrorObserver;

import com.obnotro.jojorlite.views.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainLogoutObserver extends ErrorObserver<String> {
    public final MainActivity activity;

    public MainLogoutObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String json) {
        if (json == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
        ((BottomNavBinding) this.activity.getBinding()).navigationBar.postDelayed(new LogoutRunnable(this), 500L);
    }
}
