/*
 * Fills a country row with a flag drawable and a display name, both resolved through the Country
 * using the adapter's context.
 */
package com.obnotro.jojorlite.views.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.entity.Country;
import com.obnotro.jojorlite.R;

public final class AreaCodeAdapter extends BaseQuickAdapter<Country, BaseViewHolder> {
    public AreaCodeAdapter() {
        super(R.layout.item_area_code, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Country country) {
        // The flag is a drawable resource id that the country picks from its own code.
        baseViewHolder.setImageResource(R.id.iv_flag, country.loadFlagByCode(getContext()));
        baseViewHolder.setText(R.id.tv_area_name, country.getName(getContext()));
    }
}
