/*
 * Runnable that sets timerFinished on its VideoChatBalanceObserver's activity and then calls
 * onTimerFinished. The flag is set first, so it already reads true while onTimerFinished runs.
 */
package app.callback;

import com.obnotro.jojorlite.views.activity.VideoChatActivity;

public final class VideoChatTimerRunnable implements Runnable {
    public final VideoChatBalanceObserver observer;

    public VideoChatTimerRunnable(VideoChatBalanceObserver videoChatBalanceObserver) {
        this.observer = videoChatBalanceObserver;
    }

    @Override
    public final void run() {
        VideoChatActivity videoChatActivity = this.observer.activity;
        videoChatActivity.timerFinished = true;
        VideoChatActivity.onTimerFinished(videoChatActivity);
    }
}
