/*
 * Shared stateless Rx consumer whose accept drops whatever it receives, so it can serve as a no-op
 * error handler.
 */
package app.callback;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Object error) {
        // Errors are deliberately ignored.
    }

}
