package app.callback;

/**
 * Posted two seconds after a chat call request so another call can be started.
 */
public final class ChatFlagRunnable implements Runnable {
    public final ChatCallObserver wrapper;

    public ChatFlagRunnable(ChatCallObserver chatCallObserver) {
        this.wrapper = chatCallObserver;
    }

    @Override
    public final void run() {
        this.wrapper.activity.callAllowed = true;
    }
}
