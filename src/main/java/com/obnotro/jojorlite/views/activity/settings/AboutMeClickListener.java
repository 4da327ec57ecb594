/*
 * Handles clicks on the about-me toolbar according to its action code. Code 0 finishes the host,
 * code 1 saves only when the field is non-empty, and any other code throws.
 */
package com.obnotro.jojorlite.views.activity.settings;

import android.view.View;
import android.widget.EditText;


public final class AboutMeClickListener implements View.OnClickListener {
    public final int action;
    public final Object host;

    public AboutMeClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if(action != 0) {
            if(action == 1) {
               EditText aboutEdit = ((AboutMeActivity) host).getBinding().editText;
                CharSequence text = aboutEdit.getText();
                // An empty field is ignored, so no request is ever sent with a blank description.
                if (text.length() > 0) {
                    AboutMeActivity.submitAbout(((AboutMeActivity) host));
                }
                return;
            }
            throw null;
        }
        ((AboutMeActivity) host).finish();
    }
}
