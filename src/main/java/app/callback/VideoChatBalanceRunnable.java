/*
 * Runnable posted by VideoChatWalletObserver that calls VideoChatActivity.showLowBalanceTips on
 * the observer's activity, 60 seconds after a wallet check found fewer coins than the call price.
 */
package app.callback;

import com.obnotro.jojorlite.views.activity.VideoChatActivity;

public final class VideoChatBalanceRunnable implements Runnable {
    public final VideoChatWalletObserver observer;

    public VideoChatBalanceRunnable(VideoChatWalletObserver videoChatWalletObserver) {
        this.observer = videoChatWalletObserver;
    }

    @Override
    public final void run() {
        VideoChatActivity.showLowBalanceTips(this.observer.activity);
    }
}
