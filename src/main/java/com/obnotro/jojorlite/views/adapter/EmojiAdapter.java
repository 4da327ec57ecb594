package com.obnotro.jojorlite.views.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Binds one emoji per row, given as an Integer.
 */
public final class EmojiAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public EmojiAdapter() {
        super(2131427454, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Integer num) {
        int intValue = num.intValue();
        // 10 and 11 are special entries drawn from resources, anything else is a code point
        if (intValue != 10) {
            // Special entries set a background and clear the text, and emoji clear the
            // background, so a recycled row keeps nothing of an older entry.
            if (intValue != 11) {
                // Throws IllegalArgumentException if the value is not a valid Unicode code point.
                char[] chars = Character.toChars(intValue);
                String str = new String(chars);
                baseViewHolder.setText(2131231385, str);
                ((TextView) baseViewHolder.getView(2131231385)).setBackground(null);
            } else {
                ((TextView) baseViewHolder.getView(2131231385)).setBackground(ContextCompat.getDrawable(getContext(), 2131165647));
                baseViewHolder.setText(2131231385, "");
            }
        } else {
            ((TextView) baseViewHolder.getView(2131231385)).setBackground(ContextCompat.getDrawable(getContext(), 2131165626));
            baseViewHolder.setText(2131231385, "");
        }
    }
}
