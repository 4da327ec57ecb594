/*
 * Emits a tick count once per second on the main thread to a listener until stopped. One
 * Disposable field holds the running subscription, so each start cancels the previous one.
 */
package app.util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.annotations.NonNull;

public class TickTimer {
    public Disposable tickDisposable;

    public void start(TickListener listener) {
        // Cancelling first keeps at most one interval running per TickTimer.
        stop();
        // An initial delay of 0 means the first tick, 0, arrives at once, then 1, 2 and so on each
        // second. interval never completes, so only stop ends it.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        tickDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long tick) {
                        if (listener != null) listener.onTick(tick);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void stop() {
        // The null check covers a stop before any start.
        if (tickDisposable != null && !tickDisposable.isDisposed()) {
            tickDisposable.dispose();
        }
    }

    /**
     * 每秒的回调
     */
    public interface TickListener {
        void onTick(long count);
    }
}
