/*
 * Shows loading on the owning transformer's view, with the transformer's message, as soon as the
 * stream is subscribed; FinallyAction later hides it.
 */
package app.util;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SubscribeConsumer<T> implements Consumer<Disposable> {
    public final IoToMainTransformer owner;

    @Override
    public final void accept(Disposable it) {
        owner.view.showLoading(owner.message);
    }

    public SubscribeConsumer(IoToMainTransformer owner) {
        this.owner = owner;
    }
}
