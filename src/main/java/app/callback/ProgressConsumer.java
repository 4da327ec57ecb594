/*
 * A single shared RxHttp progress consumer that ignores every Progress update it receives.
 */
package app.callback;

import io.reactivex.functions.Consumer;

import rxhttp.wrapper.entity.Progress;

public final class ProgressConsumer<T> implements Consumer<Progress> {
    public static final ProgressConsumer instance = new ProgressConsumer();

    @Override
    public void accept(Progress obj) {
    }
}
