/*
 * Base RxJava observer that routes every error through handleErrorInfo, which subclasses may
 * override. Subscription and completion do nothing beyond a null check, and onNext is left to
 * subclasses.
 */
package app.network;

import com.blankj.utilcode.util.ToastUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obnotro.jojorlite.entity.ErrorInfo;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ErrorObserver<T> implements Observer<T> {
    @Override public void onSubscribe(Disposable d) {
        if (d != null) {
            // no-op
        } else {
            Intrinsics.throwJavaNpe("d");
            throw null;
        }
    }

    /**
     * 错误处理
     */
    public void handleErrorInfo(ErrorInfo errorInfo) throws Exception {
        // A null error info throws before any event is posted or toast shown.
        if (errorInfo == null) {
            Intrinsics.throwJavaNpe("errorInfo");
            throw null;
        }

        // 错误码43通过logged_device事件通知，其余错误弹出提示
        if (errorInfo.getErrorCode() == 43) {
            LiveEventBus.get("logged_device").post(1);
        } else {
            ToastUtils.showShort(errorInfo.getErrorMsg());
        }
    }

    @Override public void onError(Throwable e) {
        try {
            if (e != null) {
                // The throwable is wrapped in an ErrorInfo, whose code and message decide the
                // reaction.
                handleErrorInfo(new ErrorInfo(e));
            } else {
                Intrinsics.throwJavaNpe("e");
                throw null;
            }
        } catch (Throwable thrown) {
            // handleErrorInfo may throw a checked exception; it and anything else leave onError
            // unchanged, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override public void onComplete() {
        // no-op
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
