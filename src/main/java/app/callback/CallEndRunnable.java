/*
 * Ends a call screen when run by stopping the activity's ring player and then finishing the
 * activity. If ringPlayer is null, nothing is stopped or finished and a NullPointerException is
 * thrown instead.
 */
package app.callback;

import app.call.CallRingPlayer;

import com.obnotro.jojorlite.views.activity.CallActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CallEndRunnable implements Runnable {
    public final CallActivity activity;

    @Override
    public final void run() {
        CallRingPlayer ringPlayer = activity.ringPlayer;
        if (ringPlayer != null) {
            ringPlayer.stop();
            activity.finish();
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public CallEndRunnable(CallActivity activity) {
        this.activity = activity;
    }
}
