/*
 * Copies store prices into the coin adapter's items. Each Coins whose product id is a key of the
 * map gets that SkuDetails price as its currency, and the adapter is told to redraw.
 */
package app.dialog.coin;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.obnotro.jojorlite.entity.Coins;

import java.util.Iterator;
import java.util.Map;

public final class SkuPriceObserver2 implements Observer<Map<String, ? extends SkuDetails>> {
    public final CoinsDialog fragment;

    public SkuPriceObserver2(CoinsDialog coinsDialog) {
        this.fragment = coinsDialog;
    }

    @Override
    public void onChanged(Map<String, ? extends SkuDetails> map) {
        Iterator iterator = this.fragment.coinsAdapter.getData().iterator();
        while (iterator.hasNext()) {
            Coins coins = (Coins) iterator.next();
            // Products missing from the map keep their previous currency value.
            SkuDetails skuDetails = map.get(coins.getPid());
            if (skuDetails != null) {
                coins.setCurrency(skuDetails.getPrice());
            }
            this.fragment.coinsAdapter.notifyDataSetChanged();
        }
    }
}
