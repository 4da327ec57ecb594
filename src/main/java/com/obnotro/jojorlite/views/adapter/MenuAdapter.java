package com.obnotro.jojorlite.views.adapter;

import android.widget.Switch;
import android.widget.TextView;

import app.adapter.listener.SwitchClickListener;
import app.callback2.Callback2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.entity.MenuInfo;

/**
 * Menu with three row layouts keyed by item type: 0 plain, 1 with a count, 2 with a switch.
 */
public final class MenuAdapter extends BaseMultiItemQuickAdapter<MenuInfo, BaseViewHolder> {
    public int badgeCount;
    public boolean checked;
    public Callback2<Boolean> checkListener;

    public MenuAdapter() {
        super(null);
        addItemType(0, 2131427466);
        addItemType(1, 2131427467);
        addItemType(2, 2131427468);
    }

    /**
     * Only position 2 is refreshed, so the switch row must stay at that position.
     */
    public final void setSwitchChecked(boolean switchChecked) {
        this.checked = switchChecked;
        notifyItemChanged(2);
    }

    @Override
    public void convert(BaseViewHolder helper, MenuInfo item) {
        // The switch listener is reattached on each bind, since rows can be recycled.
        int itemViewType = helper.getItemViewType();
        // Type 1 rows show a count, type 2 rows a switch
        if (itemViewType != 1) {
            if (itemViewType == 2) {
                Switch switchView = (Switch) helper.getView(2131231304);
                switchView.setOnClickListener(new SwitchClickListener(switchView, this, item));
                // The checked state is applied after the listener is set, so checked comes from
                // the adapter field, not from an earlier row.
                switchView.setChecked(this.checked);
            }
        } else {
            ((TextView) helper.getView(2131231373)).setText(String.valueOf(this.badgeCount));
        }
        helper.setImageResource(2131231034, item.getMenuIconEnable());
        helper.setText(2131231404, item.getMenuName());
    }
}
