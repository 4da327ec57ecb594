/*
 * Handles both NicknameActivity toolbar buttons, choosing by the index fixed at construction: 0
 * finishes the activity, and 1 saves the nickname only when the field is not empty. The receiver
 * is stored as Object and cast to NicknameActivity on each click.
 */
package com.obnotro.jojorlite.views.activity.settings;

import android.view.View;
import android.widget.EditText;

public final class NicknameClickListener implements View.OnClickListener {
    public final int index;
    public final Object receiver;

    public NicknameClickListener(int index, Object receiver) {
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        // Indexes other than 0 and 1 are not handled and fail at click time, not at construction.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            NicknameActivity nicknameActivity = (NicknameActivity) this.receiver;
            EditText nameEdit = nicknameActivity.getBinding().editText;
            if (nameEdit.getText().toString().length() > 0) {
                NicknameActivity.updateNickname((NicknameActivity) this.receiver);
            }
        } else {
            ((NicknameActivity) this.receiver).finish();
        }
    }
}
