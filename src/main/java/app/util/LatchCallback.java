/*
 * Releases one count of a CountDownLatch when the user-state request finishes, so a waiting thread
 * wakes on success or failure alike.
 */
package app.util;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;

import java.util.concurrent.CountDownLatch;

public final class LatchCallback implements Callback<UserStateDetails> {
    public final CountDownLatch latch;

    public LatchCallback(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void onResult(UserStateDetails result) {
        this.latch.countDown();
    }

    @Override
    public final void onError(Exception e) {
        // The exception is dropped, so the waiting thread cannot tell an error from success.
        this.latch.countDown();
    }
}
