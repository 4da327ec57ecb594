/*
 * Handles a logout result for the manager: success clears its joined flag, while failure only logs
 * the error description under the manager's tag and leaves the flag as it was.
 */
package app.call;

import android.util.Log;


import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public final class RtmLogoutCallback implements ResultCallback {
    public RtmLogoutCallback(RtmManager manager) {
        this.manager = manager;
    }

    public final RtmManager manager;
    @Override
    public void onSuccess(Object result) {
        this.manager.joined = false;
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        String tag = this.manager.tag;
        String message = String.format("rtm logout %s", new Object[]{errorInfo != null ? errorInfo.getErrorDescription() : null});
        Log.e(tag, message);
    }
}
