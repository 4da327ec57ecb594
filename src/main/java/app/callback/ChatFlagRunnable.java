/*
 * Runnable that ChatCallObserver posts 2000 ms after a reply; it sets the chat activity's
 * callAllowed flag back to true.
 */
package app.callback;

public final class ChatFlagRunnable implements Runnable {
    public final ChatCallObserver observer;

    public ChatFlagRunnable(ChatCallObserver chatCallObserver) {
        this.observer = chatCallObserver;
    }

    @Override
    public final void run() {
        this.observer.activity.callAllowed = true;
    }
}
