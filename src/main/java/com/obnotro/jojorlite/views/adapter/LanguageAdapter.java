/*
 * Lists languages, ticking the row whose sort value equals selectedSort, and attaches to every row
 * a click listener built from the adapter and that item.
 */
package com.obnotro.jojorlite.views.adapter;

import android.widget.ImageView;

import app.adapter.listener.LanguageClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.entity.LanguageData;
import com.obnotro.jojorlite.R;

public final class LanguageAdapter extends BaseQuickAdapter<LanguageData, BaseViewHolder> {
    /**
     * Set at construction and public; a new value shows only after the rows are bound again.
     */
    public int selectedSort;

    public LanguageAdapter(int selectedSort) {
        super(R.layout.item_language, null);
        this.selectedSort = selectedSort;
    }

    @Override
    public void convert(BaseViewHolder helper, LanguageData item) {
        helper.setText(R.id.tv_language, item.getLanguage());
        ImageView view = helper.getView(R.id.iv_tick);
        // Defaulting to the off icon clears any tick left on a recycled row; with selectedSort 3,
        // only items whose sort is 3 get the on icon.
        int iconRes = R.drawable.ic_check_off;
        if (this.selectedSort == item.getLanguageSort()) {
            iconRes = R.drawable.ic_check_on;
        }
        view.setImageResource(iconRes);
        helper.itemView.setOnClickListener(new LanguageClickListener(this, item));
    }
}
