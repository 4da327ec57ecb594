/*
 * Updates coin prices from store details. The emitted map is keyed by product id, and each adapter
 * item with a matching entry has its currency set to that entry's formatted price.
 */
package app.dialog.coin;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.obnotro.jojorlite.entity.Coins;
import com.obnotro.jojorlite.views.dialog.ChatCoinDialog;

import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class SkuPriceObserver implements Observer {
    public final ChatCoinDialog dialog;

    public SkuPriceObserver(ChatCoinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        Map t = (Map) o;
        int index = 0;
        for (Object item : this.dialog.getAdapter().getData()) {
            // index only guards against overflow and is never used to look up items.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Coins coins = (Coins) item;
            SkuDetails details = (SkuDetails) t.get(coins.getPid());
            if (details != null) {
                // Items missing from the map keep their current currency value.
                coins.setCurrency(details.getPrice());
            }
            // This runs once per item, so a list of n coins refreshes the whole list n times.
            this.dialog.getAdapter().notifyDataSetChanged();
            index++;
        }
    }
}
