/*
 * Routes taps on the edit-profile screen by an action code fixed at construction, casting the host
 * to EditActivity on each use. Code 0 finishes the host and 1 opens the avatar source picker.
 * Codes 2 and 3 start the nickname and about-me editors for a result. Code 4 opens
 * AreaCodeActivity only when the stored gender is 1, code 5 only shows a notice, and any other
 * code throws.
 */
package com.obnotro.jojorlite.views.activity.settings;

import android.content.Intent;
import android.view.View;

import app.store.AppPreferences;

import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.views.activity.AreaCodeActivity;


public final class EditClickListener implements View.OnClickListener {
    public final int action;
    public final Object host;

    public EditClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        int which = action;
        if(which != 0) {
            String name = null;
            switch(which) {
                case 1:
                    EditActivity.showAvatarPicker(((EditActivity) host));
                    break;
                case 2:
                    Intent intent = new Intent(((EditActivity) host), NicknameActivity.class);
                    UserInfo userInfoPeek = EditActivity.peekUserInfo(((EditActivity) host));
                    // The current name is passed as the "nickname" extra, or null when no profile
                    // is stored. The result comes back under requestNickname.
                    intent.putExtra("nickname", userInfoPeek != null ? userInfoPeek.getName() : name);
                    ((EditActivity) host).startActivityForResult(intent, ((EditActivity) host).requestNickname);
                    break;
                case 3:
                    Intent intent2 = new Intent(((EditActivity) host), AboutMeActivity.class);
                    UserInfo userInfo = EditActivity.peekUserInfo(((EditActivity) host));
                    // The current description goes out as the "announce" extra, which
                    // AboutMeActivity reads as its starting text.
                    intent2.putExtra("announce", userInfo != null ? userInfo.getDesc() : name);
                    ((EditActivity) host).startActivityForResult(intent2, ((EditActivity) host).requestAnnounce);
                    break;
                case 4:
                    AppPreferences instance = AppPreferences.Companion.getInstance();
                    // The gender check reads AppPreferences directly rather than the activity's
                    // Lazy-held copy. When it fails, a country_modified toast is shown and no
                    // picker opens.
                    UserInfo userInfo2 = instance.getUserInfo();
                    if (userInfo2 != null && userInfo2.getGender() == 1) {
                        Intent intent3 = new Intent(((EditActivity) host), AreaCodeActivity.class);
                        ((EditActivity) host).startActivityForResult(intent3, ((EditActivity) host).requestAreaCode);
                    } else {
                        String string = ((EditActivity) host).getString(R.string.country_modified);
                        ((EditActivity) host).showToast(string);
                    }
                    break;
                case 5:
                    String string2 = ((EditActivity) host).getString(R.string.gender_changed);
                    ((EditActivity) host).showToast(string2);
                    break;
                default:
                    throw null;
            }
            return;
        }
        ((EditActivity) host).finish();
    }
}
