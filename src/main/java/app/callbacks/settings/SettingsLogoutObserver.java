/*
 * On a logout reply from the settings screen, schedules LogoutRunnable on the root view to run
 * after 500 ms, whatever the reply holds.
 */
package app.callbacks.settings;

import app.databinding2.ConstraintsBinding;
import app.network.ErrorObserver;
import com.obnotro.jojorlite.views.activity.settings.SettingsActivity;

public final class SettingsLogoutObserver extends ErrorObserver {
    @Override
    public void onNext(Object t) {
        ((ConstraintsBinding)activity.getBinding()).getRoot().postDelayed(new LogoutRunnable(this), 500);
    }

    public SettingsLogoutObserver(SettingsActivity activity) {
        this.activity = activity;
    }

    public final SettingsActivity activity;
}
