/*
 * Click handler for the FansFragment empty state: hides the empty-state button, resets the empty
 * text to the no-records string, then asks the fragment to load its data again.
 */
package app.photo.upload;

import android.view.View;
import android.widget.TextView;
import com.obnotro.jojorlite.R;

public final class DialogResetClickListener implements View.OnClickListener {
  public final FansFragment fragment;

  @Override
  public final void onClick(View v) {
    TextView emptyButton = this.fragment.emptyButton;
    // Either view field may be null, so each is touched only when set; loadData still runs.
    if (emptyButton != null) {
      emptyButton.setVisibility(View.GONE);
    }

    TextView emptyText = this.fragment.emptyText;
    if (emptyText != null) {
      emptyText.setText(this.fragment.getString(R.string.no_records));
    }

    this.fragment.loadData();
  }

  public DialogResetClickListener(FansFragment fragment) {
    this.fragment = fragment;
  }
}
