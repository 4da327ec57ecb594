/*
 * Relays the result of a join request to an optional caller callback and records it in the
 * manager's joined flag. Success sets the flag true before forwarding. Failure logs the error
 * description under the manager's tag, sets the flag false and forwards the error.
 */
package app.call;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public final class RtmJoinCallback implements ResultCallback<Void> {
    public RtmJoinCallback(RtmManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public final RtmManager manager;

    public final ResultCallback callback;

    @Override
    public void onSuccess(Void result) {
        this.manager.joined = true;
        ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // A null error info throws before logging, so the flag is unchanged and the caller
        // callback is not told.
        if (errorInfo != null) {
            String tag = this.manager.tag;
            String message = String.format("rtm join %s",
                    new Object[]{errorInfo.getErrorDescription()});
            Log.e(tag, message);
            this.manager.joined = false;
            if (this.callback != null) {
                this.callback.onFailure(errorInfo);
            }
        } else {
            Intrinsics.throwJavaNpe("errorInfo");
            throw null;
        }
    }
}
