/*
 * Binds coin packages to rows showing the coin count, a price and a discount badge that is hidden
 * when the discount is "0".
 */
package com.obnotro.jojorlite.views.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.entity.Coins;

import com.obnotro.jojorlite.R;

public final class ChatCoinAdapter extends BaseQuickAdapter<Coins, BaseViewHolder> {
    public ChatCoinAdapter() {
        super(R.layout.item_chat_coin, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Coins item) {
        TextView textView = holder.getView(R.id.tv_offset);
        // Only the exact string "0" hides the badge, and GONE also removes its space from the
        // layout; otherwise "20" shows as "20" followed by the discount_off text.
        textView.setVisibility("0".equals(item.getDiscount_percentage()) ? View.GONE : View.VISIBLE);
        textView.setText(item.getDiscount_percentage() + textView.getContext().getString(R.string.discount_off));
        holder.setText(R.id.tv_coin, String.valueOf(item.getCoins()));
        // A null currency falls back to the dollar amount.
        holder.setText(R.id.tv_amount, item.getCurrency() != null ? item.getCurrency() : item.getDollars());
    }
}
