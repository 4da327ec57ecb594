/*
 * Lists report reasons as text rows with a check icon, marking the one at selectedPosition, and
 * gives each row a click listener built from its holder, the adapter and the reason.
 */
package com.obnotro.jojorlite.views.adapter;

import android.widget.ImageView;

import app.adapter.listener.ReportClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.R;

public final class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Both positions start at -1, so no row is checked until a selection is stored.
     */
    public int previousPosition = -1;
    public int selectedPosition = -1;

    public ReportAdapter() {
        super(R.layout.item_report, null);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
        ImageView view = helper.getView(R.id.iv_arrow);
        // The row at selectedPosition shows the checked icon
        view.setImageResource(this.selectedPosition != helper.getAdapterPosition() ? R.drawable.ic_check_off : R.drawable.ic_check_on);
        helper.itemView.setOnClickListener(new ReportClickListener(helper, this, item));
    }
}
