/*
 * Handles the save reply from the about-me editing screen. It always shows the reply message as a
 * toast. On code 0 it returns the edited text to the caller as a RESULT_OK extra and closes the
 * screen.
 */
package app.callbacks.settings;

import android.app.Activity;
import android.content.Intent;
import app.databinding2.EditFormBinding;
import app.network.ErrorObserver;
import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.entity.Response;
import com.obnotro.jojorlite.views.activity.settings.AboutMeActivity;

public final class AboutMeSaveObserver extends ErrorObserver {
    @Override
    public void onNext(Object t) {
        String json = (String) t;
        Response response;
        response = GsonUtils.getGson().fromJson(json, Response.class);
        activity.showToast(response.getMsg());
        // On any other code the screen stays open with its text kept, so the user can edit it and
        // save again.
        if (response.getCode() == 0) {
            // The extra holds the edit field's current text under "announce".
            activity.setResult(Activity.RESULT_OK, (new Intent())
                    .putExtra("announce", ((EditFormBinding)activity.getBinding())
                            .editText.getText().toString()));
            activity.finish();
        }

    }

    public AboutMeSaveObserver(AboutMeActivity activity) {
        this.activity = activity;
    }

    public final AboutMeActivity activity;
}
