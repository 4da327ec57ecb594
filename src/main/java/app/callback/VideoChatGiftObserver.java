/*
 * Receives the gift list for the video chat screen, stores it in app preferences, and replaces the
 * activity's in-memory gift list with its entries.
 */
package app.callback;

import app.network.ErrorObserver;
import app.store.AppPreferences;
import com.obnotro.jojorlite.entity.GiftListData;
import com.obnotro.jojorlite.views.activity.VideoChatActivity;

public final class VideoChatGiftObserver extends ErrorObserver {
    @Override
    public void onNext(Object t) {
        GiftListData giftListData = (GiftListData) t;
        AppPreferences.Companion.getInstance().giftDataStore.setValue(AppPreferences.propertyRefs[3], giftListData);
        // Clearing before adding keeps only the latest fetched list, rather than appending to the
        // entries from earlier fetches.
        activity.giftList.clear();
        activity.giftList.addAll(giftListData.getList());
    }

    public final VideoChatActivity activity;

    public VideoChatGiftObserver(final VideoChatActivity activity) {
        this.activity = activity;
    }
}
