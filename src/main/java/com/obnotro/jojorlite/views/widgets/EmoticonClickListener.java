/*
 * Handles clicks from the keyboard view's controls, using a type code fixed at construction, so
 * one class serves all four controls. Each click casts the stored object to EmoticonsKeyBoardView
 * before using it.
 */
package com.obnotro.jojorlite.views.widgets;

import android.view.View;

import app.callback2.ClickListener;
import com.blankj.utilcode.util.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EmoticonClickListener implements View.OnClickListener {
    public final Object keyBoardView;
    public final int clickType;

    public EmoticonClickListener(int clickType, Object keyBoardView) {
        this.clickType = clickType;
        this.keyBoardView = keyBoardView;
    }

    @Override
    public final void onClick(View view) {
        // 0: gift, 1: edit text, 2: phone, 3: emoji
        switch (this.clickType) {
            case 0:
                // Types 0, 2 and 3 forward to the listener the keyboard view holds. If that
                // listener was never set, a Kotlin UninitializedPropertyAccessException naming it
                // is thrown instead.
                ClickListener giftListener = ((EmoticonsKeyBoardView) this.keyBoardView).giftClickListener;
                if (giftListener != null) {
                    giftListener.onClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("giftClickListener");
                    throw null;
                }
            case 1:
                // Type 1 forwards nothing. It shows the soft keyboard for the keyboard view and
                // then gives focus to its text field.
                KeyboardUtils.showSoftInput((EmoticonsKeyBoardView) this.keyBoardView);
                ((EmoticonsKeyBoardView) this.keyBoardView).getEditText().requestFocus();
                return;
            case 2:
                ClickListener phoneListener = ((EmoticonsKeyBoardView) this.keyBoardView).phoneClickListener;
                if (phoneListener != null) {
                    phoneListener.onClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneClickListener");
                    throw null;
                }
            case 3:
                ClickListener emojiListener = ((EmoticonsKeyBoardView) this.keyBoardView).emojiClickListener;
                if (emojiListener != null) {
                    emojiListener.onClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("emojiClickListener");
                    throw null;
                }
            default:
                // Any other type code throws a NullPointerException, which is what throwing null
                // does in Java.
                throw null;
        }
    }
}
