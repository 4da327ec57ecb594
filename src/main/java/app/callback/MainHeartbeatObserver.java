/*
 * Schedules message 0 on MainActivity's handler after each reply: 30000 ms after a success and
 * 10000 ms after an error, so a failed request is followed up sooner.
 */
package app.callback;

import app.network.ErrorObserver;

import com.obnotro.jojorlite.entity.ErrorInfo;
import com.obnotro.jojorlite.views.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainHeartbeatObserver extends ErrorObserver<String> {
    public final MainActivity activity;

    @Override
    public void handleErrorInfo(ErrorInfo errorInfo) {
        try {
            // The base error handling runs before the message is queued; if it throws, no message
            // is posted.
            super.handleErrorInfo(errorInfo);
            activity.handler.sendEmptyMessageDelayed(0, 10000);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public void onNext(String t) {
        if (t != null) {
            activity.handler.sendEmptyMessageDelayed(0, 30000);
        } else {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
    }

    public MainHeartbeatObserver(MainActivity activity) {
        this.activity = activity;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
