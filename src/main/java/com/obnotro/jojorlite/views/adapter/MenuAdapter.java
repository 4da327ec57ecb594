/*
 * Drives a multi-type menu list: each item's type picks a plain, coin or switch layout, and all
 * rows share the icon and name. The coin row shows badgeCount and the switch row shows checked,
 * both fields held by the adapter.
 */
package com.obnotro.jojorlite.views.adapter;

import android.widget.Switch;
import android.widget.TextView;

import app.adapter.listener.SwitchClickListener;
import app.callback2.Callback2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.entity.MenuInfo;
import com.obnotro.jojorlite.R;

public final class MenuAdapter extends BaseMultiItemQuickAdapter<MenuInfo, BaseViewHolder> {
    public int badgeCount;
    public boolean checked;
    public Callback2<Boolean> checkListener;

    public MenuAdapter() {
        super(null);
        addItemType(0, R.layout.item_menu);
        addItemType(1, R.layout.item_menu_coin);
        addItemType(2, R.layout.item_menu_switch);
    }

    /**
     * Only adapter position 2 is rebound, so the new state appears only if the switch row sits at
     * that position.
     */
    public final void setSwitchChecked(boolean switchChecked) {
        this.checked = switchChecked;
        notifyItemChanged(2);
    }

    @Override
    public void convert(BaseViewHolder helper, MenuInfo item) {
        int itemViewType = helper.getItemViewType();
        // Type 1 rows show a count, type 2 rows a switch
        if (itemViewType != 1) {
            if (itemViewType == 2) {
                Switch switchView = helper.getView(R.id.switch_online_time);
                // Each bind installs a fresh listener for the current item before setChecked
                // applies the adapter's state.
                switchView.setOnClickListener(new SwitchClickListener(switchView, this, item));
                switchView.setChecked(this.checked);
            }
        } else {
            ((TextView) helper.getView(R.id.tv_coin)).setText(String.valueOf(this.badgeCount));
        }
        helper.setImageResource(R.id.iv_menu, item.getMenuIconEnable());
        helper.setText(R.id.tv_menu, item.getMenuName());
    }
}
