/*
 * Handles a tap on a language row. It makes that row's sort value the adapter's selection and
 * redraws the list, and the adapter's public selectedSort field is the shared state it writes.
 */
package app.adapter.listener;

import android.view.View;

import com.obnotro.jojorlite.entity.LanguageData;
import com.obnotro.jojorlite.views.adapter.LanguageAdapter;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageData data;

    public LanguageClickListener(LanguageAdapter adapter, LanguageData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Tapping the row that is already selected does nothing, so no full redraw happens.
        // Otherwise every row is refreshed, which lets both the old and the new selection update.
        if (this.adapter.selectedSort != this.data.getLanguageSort()) {
            this.adapter.selectedSort = this.data.getLanguageSort();
            this.adapter.notifyDataSetChanged();
        }
    }
}
