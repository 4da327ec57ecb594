/*
 * Click handler that runs BaseActivity.logout for the activity it was built with.
 */
package app.activity;

import android.view.View;

public final class LogoutClickListener implements View.OnClickListener {

	@Override public final void onClick(View view) {
		BaseActivity.logout(activity);
	}

	public LogoutClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	public final BaseActivity activity;
}
