/*
 * Handles a failed gift download by skipping it: MainActivity.downloadGift is called with the next
 * index, so one failure does not stop the rest of the list.
 */
package app.callback;

import com.obnotro.jojorlite.views.activity.MainActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class MainRetryConsumer implements Consumer<Throwable> {
    public final MainActivity activity;
    public final List downloads;
    public final int index;

    @Override
    public void accept(Throwable it) {
        activity.downloadGift(downloads, index + 1);
    }

    public MainRetryConsumer(MainActivity activity, List downloads, int index) {
        this.activity = activity;
        this.downloads = downloads;
        this.index = index;
    }
}
