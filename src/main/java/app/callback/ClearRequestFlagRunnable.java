/*
 * Runnable that CallDetailsObserver posts 2000 ms after a reply; it calls setClickable(true) on
 * that observer's CallDetailsActivity.
 */
package app.callback;

public final class ClearRequestFlagRunnable implements Runnable {
    public final CallDetailsObserver observer;

    public ClearRequestFlagRunnable(CallDetailsObserver callDetailsObserver) {
        this.observer = callDetailsObserver;
    }

    @Override
    public final void run() {
        this.observer.activity.setClickable(true);
    }
}
