/*
 * Handles the result of an RTM login started from MainActivity. A failure requests a new RTM token
 * with argument 10. A success records the RTM_Connection_event, registers the activity as a
 * business handler, requests a token with 1800, and sends empty message 0 to the activity's
 * handler after 1000 ms.
 */
package app.callback;

import com.obnotro.jojorlite.views.activity.MainActivity;

import app.call.RtmManager;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public final class RtmLoginCallback implements ResultCallback<Void> {
    public final MainActivity activity;
    public final RtmManager rtmManager;

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        this.activity.requestRtmToken(10);
    }

    public RtmLoginCallback(MainActivity mainActivity, RtmManager rtmManager) {
        this.activity = mainActivity;
        this.rtmManager = rtmManager;
    }

    @Override
    public void onSuccess(Void voidR) {
        this.activity.trackEvent("RTM_Connection_event");
        this.rtmManager.addBusinessHandler(this.activity);
        this.activity.requestRtmToken(1800);
        this.activity.handler.sendEmptyMessageDelayed(0, 1000);
    }
}
