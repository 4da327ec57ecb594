package app.activity;

import app.dialog.coin.LoadingDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a new loading dialog for the lazy holder in BaseActivity; each invoke returns a new
 * LoadingDialogFragment.
 */
public final class LoadingDialogFactory extends Lambda<LoadingDialogFragment> implements Function0<LoadingDialogFragment> {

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
