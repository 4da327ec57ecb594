package com.obnotro.jojorlite.views.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.entity.Country;

/**
 * Lists countries with their flag and name, both resolved through the adapter's context.
 */
public final class AreaCodeAdapter extends BaseQuickAdapter<Country, BaseViewHolder> {
    public AreaCodeAdapter() {
        super(2131427447, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Country country) {
        // The flag resource is looked up from the country code each time a row is bound.
        baseViewHolder.setImageResource(2131231028, country.loadFlagByCode(getContext()));
        baseViewHolder.setText(2131231366, country.getName(getContext()));
    }
}
