/*
 * Saves a fetched gift list in two places: the persistent gift data store in AppPreferences and
 * ChatActivity's in-memory gifts list.
 */
package app.callback;

import com.obnotro.jojorlite.entity.GiftListData;
import com.obnotro.jojorlite.views.activity.ChatActivity;

import app.network.ErrorObserver;
import app.store.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class ChatGiftListObserver extends ErrorObserver<GiftListData> {
    public final ChatActivity activity;

    public ChatGiftListObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onNext(GiftListData giftListData) {
        if (giftListData == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
        // The store is written before the in-memory list, passing element 3 of
        // AppPreferences.propertyRefs as the property to set.
        AppPreferences.Companion.getInstance().giftDataStore.setValue(AppPreferences.propertyRefs[3], giftListData);
        // Clearing first makes gifts an exact copy of the new list, so repeat fetches do not pile
        // up duplicates.
        this.activity.gifts.clear();
        this.activity.gifts.addAll(giftListData.getList());
    }
}
