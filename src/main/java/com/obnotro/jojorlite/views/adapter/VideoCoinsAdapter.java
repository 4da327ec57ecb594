/*
 * Binds coin packages to a simpler row holding only the coin count and its price.
 */
package com.obnotro.jojorlite.views.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.entity.Coins;
import com.obnotro.jojorlite.R;

public final class VideoCoinsAdapter extends BaseQuickAdapter<Coins, BaseViewHolder> {
    public VideoCoinsAdapter() {
        super(R.layout.item_video_coins, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Coins item) {
        helper.setText(R.id.tv_coin, String.valueOf(item.getCoins()));
        // The currency string is used when present, otherwise the dollar amount.
        helper.setText(R.id.tv_amount, item.getCurrency() != null ? item.getCurrency() : item.getDollars());
    }
}
