/*
 * Tracks a single selection in a report list. A click stores the clicked row's adapter position in
 * the adapter's selectedPosition and refreshes only the rows whose state changed, using the shared
 * previousPosition and selectedPosition fields.
 */
package app.adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.views.adapter.ReportAdapter;

public final class ReportClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final ReportAdapter adapter;

    public ReportClickListener(BaseViewHolder holder, ReportAdapter adapter, String item) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Refresh both the previously selected row and the newly selected one
        if (this.adapter.selectedPosition != -1) {
            this.adapter.previousPosition = this.adapter.selectedPosition;
            this.adapter.selectedPosition = this.holder.getAdapterPosition();
            this.adapter.notifyItemChanged(this.adapter.previousPosition);
            this.adapter.notifyItemChanged(this.adapter.selectedPosition);
        } else {
            // On the first selection there is no earlier row to clear, so only the tapped row is
            // redrawn.
            this.adapter.selectedPosition = this.holder.getAdapterPosition();
            this.adapter.notifyItemChanged(this.adapter.selectedPosition);
        }
    }
}
