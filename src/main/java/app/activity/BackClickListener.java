/*
 * Click listener that sends a toolbar navigation tap to the owning activity's onBackPressed.
 */
package app.activity;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

	@Override public final void onClick(View view) {
		activity.onBackPressed();
	}

	public BackClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	public final BaseActivity activity;
}
