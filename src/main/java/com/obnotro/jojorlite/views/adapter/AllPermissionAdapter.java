package com.obnotro.jojorlite.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.entity.MenuInfo;

/**
 * Shows each menu entry with its enabled icon, plus a state icon chosen by the entry's type.
 */
public final class AllPermissionAdapter extends BaseQuickAdapter<MenuInfo, BaseViewHolder> {
    public AllPermissionAdapter() {
        super(2131427446, null);
    }

    @Override
    public void convert(BaseViewHolder helper, MenuInfo item) {
        ((TextView) helper.getView(2131231410)).setText(item.getMenuName());
        ((ImageView) helper.getView(2131231033)).setImageResource(item.getMenuIconEnable());
        // Every row sets this icon, so a recycled row never keeps the icon of its previous entry.
        ImageView imageView = (ImageView) helper.getView(2131231040);
        int type = item.getType();
        // Types 1 and 2 have their own state icon, any other type shows none
        imageView.setImageResource(type != 1 ? type != 2 ? 0 : 2131165779 : 2131165780);
    }
}
