package com.obnotro.jojorlite.views.adapter;

import android.widget.ImageView;

import app.adapter.listener.ReportClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Single-choice list of report reasons; -1 means no row is selected yet.
 */
public final class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int previousPosition = -1;
    public int selectedPosition = -1;

    public ReportAdapter() {
        super(2131427470, null);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(2131231377, item);
        helper.getAdapterPosition();
        ImageView view = (ImageView) helper.getView(2131231014);
        // The row at selectedPosition shows the checked icon
        view.setImageResource(this.selectedPosition != helper.getAdapterPosition() ? 2131165786 : 2131165787);
        // The holder is passed instead of a position, so the click reads the row's current
        // position.
        helper.itemView.setOnClickListener(new ReportClickListener(helper, this, item));
    }
}
