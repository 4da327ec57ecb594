package app.activity;

import app.dialog.coin.LoadingDialogFragment;

import i.r.b.Function0;
import i.r.c.Lambda;

/**
 * Supplier for the lazy loading dialog; each invoke returns a new LoadingDialogFragment.
 */
public final class LoadingDialogFactory extends Lambda<LoadingDialogFragment> implements Function0<LoadingDialogFragment> {
    public static final LoadingDialogFactory INSTANCE = new LoadingDialogFactory();

    public LoadingDialogFactory() {
        // Zero is the arity: invoke takes no arguments.
        super(0);
    }

    public final LoadingDialogFragment invoke() {
        return new LoadingDialogFragment();
    }
}
