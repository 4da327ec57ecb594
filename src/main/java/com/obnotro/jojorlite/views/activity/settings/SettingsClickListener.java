/*
 * Handles every click on the settings screen, choosing by the index fixed at construction. Index 0
 * closes, 1 opens language, 2 and 3 open PrivacyActivity with "policy" 1 or 2, 4 opens About, and
 * 5 logs out. The receiver is stored as Object and cast to SettingsActivity on each click.
 */
package com.obnotro.jojorlite.views.activity.settings;

import android.os.Bundle;
import android.view.View;


public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final Object receiver;

    public SettingsClickListener(int index, Object receiver) {
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ((SettingsActivity) this.receiver).finish();
                return;
            case 1:
                SettingsActivity settingsActivity = (SettingsActivity) this.receiver;
                settingsActivity.openActivity(LanguageActivity.class, null);
                return;
            case 2:
                SettingsActivity settingsActivity2 = (SettingsActivity) this.receiver;
                // PrivacyActivity reads "policy" to choose its title and page: 1 is the privacy
                // policy, and 2 below is the terms.
                Bundle bundle = new Bundle();
                bundle.putInt("policy", 1);
                settingsActivity2.openActivity(PrivacyActivity.class, bundle);
                return;
            case 3:
                SettingsActivity settingsActivity3 = (SettingsActivity) this.receiver;
                Bundle bundle2 = new Bundle();
                bundle2.putInt("policy", 2);
                settingsActivity3.openActivity(PrivacyActivity.class, bundle2);
                return;
            case 4:
                SettingsActivity settingsActivity4 = (SettingsActivity) this.receiver;
                settingsActivity4.openActivity(AboutActivity.class, null);
                return;
            case 5:
                SettingsActivity.logout((SettingsActivity) this.receiver);
                return;
            // Only indexes 0 to 5 are handled; any other index fails when clicked, not when the
            // listener is built.
            default:
                throw null;
        }
    }
}
