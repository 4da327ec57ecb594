package com.obnotro.jojorlite.views.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.R;

/**
 * Binds one emoji per row, given as an Integer.
 */
public final class EmojiAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public EmojiAdapter() {
        super(R.layout.item_emoji, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Integer emoji) {
        int codePoint = emoji.intValue();
        // 10 and 11 are special entries drawn from resources, anything else is a code point
        if (codePoint != 10) {
            // Special entries set a background and clear the text, and emoji clear the
            // background, so a recycled row keeps nothing of an older entry.
            if (codePoint != 11) {
                // Throws IllegalArgumentException if the value is not a valid Unicode code point.
                char[] chars = Character.toChars(codePoint);
                String emojiText = new String(chars);
                baseViewHolder.setText(R.id.tv_emoji, emojiText);
                ((TextView) baseViewHolder.getView(R.id.tv_emoji)).setBackground(null);
            } else {
                ((TextView) baseViewHolder.getView(R.id.tv_emoji)).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_emoji_send));
                baseViewHolder.setText(R.id.tv_emoji, "");
            }
        } else {
            ((TextView) baseViewHolder.getView(R.id.tv_emoji)).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_emoji_delete));
            baseViewHolder.setText(R.id.tv_emoji, "");
        }
    }
}
