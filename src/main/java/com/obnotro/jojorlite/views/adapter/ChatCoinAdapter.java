package com.obnotro.jojorlite.views.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.entity.Coins;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a coin package with its discount badge, coin count and price.
 */
public final class ChatCoinAdapter extends BaseQuickAdapter<Coins, BaseViewHolder> {
    public ChatCoinAdapter() {
        super(2131427451, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Coins item) {
        TextView textView = (TextView) holder.getView(2131231416);
        // The badge is hidden only when the discount is exactly the string "0"; any other text,
        // including empty, stays visible.
        textView.setVisibility(Intrinsics.areEqual(item.getDiscount_percentage(), "0") ? 8 : 0);
        textView.setText(item.getDiscount_percentage() + textView.getContext().getString(2131820619));
        holder.setText(2131231373, String.valueOf(item.getCoins()));
        // Currency text wins over the dollar amount whenever it is non-null.
        holder.setText(2131231365, item.getCurrency() != null ? item.getCurrency() : item.getDollars());
    }
}
