/*
 * Sets the anchor page's callAllowed flag back to true when run; AnchorPageObserver posts it with
 * a 2000 ms delay after a call reply.
 */
package app.callback;

public final class EnableFlagRunnable implements Runnable {
    public final AnchorPageObserver observer;

    @Override
    public final void run() {
        observer.activity.callAllowed = true;
    }

    public EnableFlagRunnable(AnchorPageObserver observer) {
        this.observer = observer;
    }
}
