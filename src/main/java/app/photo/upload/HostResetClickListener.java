package app.photo.upload;

import android.view.View;
import android.widget.TextView;
import com.obnotro.jojorlite.R;

/**
 * Hides the retry button, resets the empty text on the phone list and reloads it.
 */
public final class HostResetClickListener implements View.OnClickListener {
  public final PhoneListFragment fragment;

  @Override
  public final void onClick(View v) {
    TextView emptyButton = this.fragment.emptyButton;
    if (emptyButton != null) {
      emptyButton.setVisibility(View.GONE);
    }

    TextView emptyText = this.fragment.emptyText;
    if (emptyText != null) {
      emptyText.setText(this.fragment.getString(R.string.no_records));
    }

    this.fragment.loadData();
  }

  public HostResetClickListener(PhoneListFragment fragment) {
    this.fragment = fragment;
  }
}
