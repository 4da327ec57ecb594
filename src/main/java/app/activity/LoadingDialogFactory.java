package app.activity;

import app.dialog.coin.LoadingDialogFragment;

/**
 * Supplies a new loading dialog for the lazy holder in BaseActivity.
 */
public final class LoadingDialogFactory extends i.r.c.r<LoadingDialogFragment> implements i.r.b.a<LoadingDialogFragment> {

	@Override
	public final LoadingDialogFragment invoke() {
		return new LoadingDialogFragment();
	}

	public LoadingDialogFactory() {
		// The 0 passed to the superclass matches the no-argument invoke.
		super(0);
	}
	public static final LoadingDialogFactory INSTANCE = new LoadingDialogFactory();
}
