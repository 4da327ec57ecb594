/*
 * Binds recharge coin packages to rows with the coin count, a price string and a discount badge.
 */
package com.obnotro.jojorlite.views.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.entity.Coins;

import com.obnotro.jojorlite.R;

public final class RechargeAdapter extends BaseQuickAdapter<Coins, BaseViewHolder> {
    public RechargeAdapter() {
        super(R.layout.item_recharge, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Coins item) {
        TextView textView = helper.getView(R.id.tv_offset);
        // The badge is hidden only when the discount is exactly "0"; otherwise "20" shows as "20"
        // plus the discount_off text.
        textView.setVisibility("0".equals(item.getDiscount_percentage()) ? View.GONE : View.VISIBLE);
        textView.setText(item.getDiscount_percentage() + textView.getContext().getString(R.string.discount_off));
        helper.setText(R.id.tv_coin, String.valueOf(item.getCoins()));
        // A null currency falls back to the dollar amount.
        helper.setText(R.id.tv_amount, item.getCurrency() != null ? item.getCurrency() : item.getDollars());
    }
}
