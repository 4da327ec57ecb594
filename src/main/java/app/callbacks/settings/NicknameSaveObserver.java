/*
 * Handles the save reply from the nickname screen. The reply message is shown as a toast in every
 * case. On code 0 the edited nickname goes back to the caller under the "nickname" extra with
 * RESULT_OK, and then the screen closes.
 */
package app.callbacks.settings;

import android.app.Activity;
import android.content.Intent;
import app.databinding2.EditBaseBinding;
import app.network.ErrorObserver;
import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.entity.Response;
import com.obnotro.jojorlite.views.activity.settings.NicknameActivity;

public final class NicknameSaveObserver extends ErrorObserver {
    @Override
    public void onNext(Object t) {
        String json = (String) t;
        Response response;
        response = GsonUtils.getGson().fromJson(json, Response.class);
        activity.showToast(response.getMsg());
        if (response.getCode() == 0) {

            // The text is read from the edit field when the reply arrives, so the returned value
            // is whatever the field holds at that moment.
            activity.setResult(Activity.RESULT_OK, (new Intent())
                    .putExtra("nickname", ((EditBaseBinding)activity.getBinding())
                            .editText.getText().toString()));
            activity.finish();
        }

    }

    public NicknameSaveObserver(NicknameActivity activity) {
        this.activity = activity;
    }

    public final NicknameActivity activity;
}
