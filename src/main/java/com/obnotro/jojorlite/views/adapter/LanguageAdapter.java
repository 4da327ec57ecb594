package com.obnotro.jojorlite.views.adapter;

import android.widget.ImageView;

import app.adapter.listener.LanguageClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.entity.LanguageData;

/**
 * Lists languages and marks the one whose sort value equals selectedSort.
 */
public final class LanguageAdapter extends BaseQuickAdapter<LanguageData, BaseViewHolder> {
    /**
     * Changing this does not redraw rows by itself; the rows must be notified to refresh.
     */
    public int selectedSort;

    public LanguageAdapter(int selectedSort) {
        super(2131427458, null);
        this.selectedSort = selectedSort;
    }

    @Override
    public void convert(BaseViewHolder helper, LanguageData item) {
        helper.setText(2131231401, item.getLanguage());
        ImageView view = (ImageView) helper.getView(2131231048);
        int iconRes = 2131165786;
        if (this.selectedSort == item.getLanguageSort()) {
            iconRes = 2131165787;
        }
        view.setImageResource(iconRes);
        // A new listener is attached on every bind so it always holds the current item.
        helper.itemView.setOnClickListener(new LanguageClickListener(this, item));
    }
}
