/*
 * Hides the loading shown on the owning transformer's view when the stream completes, fails or is
 * disposed.
 */
package app.util;

import io.reactivex.functions.Action;

public final class FinallyAction implements Action {
    public final IoToMainTransformer owner;

    @Override
    public final void run() {
        owner.view.dismissLoading();
    }

    public FinallyAction(IoToMainTransformer owner) {
        this.owner = owner;
    }
}
