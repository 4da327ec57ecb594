package com.obnotro.jojorlite.views.activity;

import android.view.View;
import android.widget.LinearLayout;

import app.databinding2.ChatBaseBinding;

import com.blankj.utilcode.util.SPUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves three toolbar actions. index 0 is exit, 1 opens the peer page, 2
 * dismisses the tips.
 */
public final class ChatActivityClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ChatActivityClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View it2) {
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    // Any index other than 0, 1 or 2 throws an NPE.
                    throw null;
                }
                SPUtils.getInstance("permission").put("chatTips", false);
                LinearLayout tipsLayout = ((ChatBaseBinding)((ChatActivity)target).getBinding()).lvCoinTips;
                Intrinsics.checkExpressionValueIsNotNull(tipsLayout, "binding.lvCoinTips");
                tipsLayout.setVisibility(View.GONE);
            } else if (!Intrinsics.areEqual(ChatActivity.readUserId((ChatActivity)target), "jojor000000")) {
                ChatActivity ca = (ChatActivity)target;
                ca.openAnchorPage(ca.getPeerUid());
            }
        } else {
            ChatActivity.exitChat((ChatActivity)target);
        }
    }
}
