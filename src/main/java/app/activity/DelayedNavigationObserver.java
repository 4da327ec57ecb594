/*
 * Observer for the logout response that, on a result, posts LogoutRunnable on the activity's root
 * view after 500 ms.
 */
package app.activity;

import app.network.ErrorObserver;

public final class DelayedNavigationObserver extends ErrorObserver {

	@Override public void onNext(Object t) {
		activity.getBinding().getRoot().postDelayed(new LogoutRunnable(this), 500L);
	}

	public DelayedNavigationObserver(BaseActivity activity) {
		this.activity = activity;
	}
	public final BaseActivity activity;
}
