/*
 * Binds each MenuInfo to a permission row, filling its name, enabled icon and a status image
 * chosen from the item's type.
 */
package com.obnotro.jojorlite.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.entity.MenuInfo;
import com.obnotro.jojorlite.R;

public final class AllPermissionAdapter extends BaseQuickAdapter<MenuInfo, BaseViewHolder> {
    public AllPermissionAdapter() {
        super(R.layout.item_all_permission, null);
    }

    @Override
    public void convert(BaseViewHolder helper, MenuInfo item) {
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getMenuName());
        ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(item.getMenuIconEnable());
        ImageView imageView = helper.getView(R.id.iv_permission);
        // Type 1 maps to the granted drawable and type 2 to the denied one; resource 0 for any
        // other type leaves the image empty, so a recycled row drops its old status icon.
        int type = item.getType();
        // Types 1 and 2 have their own state icon, any other type shows none
        imageView.setImageResource(type != 1 ? type != 2 ? 0 : R.drawable.ic_permission_denied : R.drawable.ic_permission_granted);
    }
}
