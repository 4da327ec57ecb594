/*
 * Shared click handler for ChatActivity, with the action picked by index. Index 0 leaves the chat
 * through exitChat, 1 opens the peer's anchor page unless the peer id is jojor000000, and 2 saves
 * chatTips as false and hides the coin tips. target must be a ChatActivity, and any other index
 * throws a NullPointerException through throw null.
 */
package com.obnotro.jojorlite.views.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;

public final class ChatActivityClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ChatActivityClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    throw null;
                }
                SPUtils.getInstance("permission").put("chatTips", false);
                LinearLayout tipsLayout = ((ChatActivity)target).getBinding().lvCoinTips;
                tipsLayout.setVisibility(View.GONE);
            } else if (!"jojor000000".equals(ChatActivity.readUserId((ChatActivity)target))) {
                ChatActivity activity = (ChatActivity)target;
                activity.openAnchorPage(activity.getPeerUid());
            }
        } else {
            ChatActivity.exitChat((ChatActivity)target);
        }
    }
}
