package com.obnotro.jojorlite.views.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.entity.Coins;

/**
 * Shows coin count and price only, with no discount badge.
 */
public final class VideoCoinsAdapter extends BaseQuickAdapter<Coins, BaseViewHolder> {
    public VideoCoinsAdapter() {
        super(2131427479, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Coins item) {
        helper.setText(2131231373, String.valueOf(item.getCoins()));
        // Currency text wins over dollars when non-null.
        helper.setText(2131231365, item.getCurrency() != null ? item.getCurrency() : item.getDollars());
    }
}
