/*
 * Wraps a request Observable so that it subscribes on the IO scheduler, delivers on the main
 * thread, and shows the view's loading with message for as long as it runs.
 */
package app.util;

import app.activity.BaseView;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 切换至主线程
 *
 * @参数 view IO线程开始请求时，为页面添加的loading
 * @参数 message 添加loading时传入的内容
 * @note 请求前会为页面添加loading，结束后移除loading
 */
public final class IoToMainTransformer<T> implements ObservableTransformer<T, T> {
    public final BaseView view;
    public final String message;

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // doOnSubscribe and doFinally sit below observeOn, so showLoading runs on the subscribing
        // thread and dismissLoading runs on the main thread after completion or error.
        return upstream.subscribeOn(Schedulers.io())/*切换到IO线程请求 */
                .observeOn(AndroidSchedulers.mainThread())/*切换到主线程更新UI*/
                .doOnSubscribe(new SubscribeConsumer<>(this))
                .doFinally(new FinallyAction(this));
    }

    public IoToMainTransformer(BaseView view, String message) {
        this.view = view;
        this.message = message;
    }
}
