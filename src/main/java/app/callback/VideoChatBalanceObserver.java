/*
 * Checks the user's wallet against the current call price during a video chat. When the coins fall
 * short, it schedules a follow-up runnable on a view of the screen to run after five seconds.
 */
package app.callback;

import app.databinding2.GiftPanelBinding;
import app.network.ErrorObserver;
import com.obnotro.jojorlite.entity.Wallet;
import com.obnotro.jojorlite.views.activity.VideoChatActivity;

public final class VideoChatBalanceObserver extends ErrorObserver {

    public final VideoChatActivity activity;
    public VideoChatBalanceObserver(VideoChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        // The coins arrive as a string and are parsed with Integer.parseInt, so a non-numeric
        // value throws. For example, price 60 with coins "50" schedules the runnable, while price
        // 50 with "50" does not.
        Wallet wallet = (Wallet) t;
        // Not enough coins for the call price: run the follow-up after 5 seconds
        if (VideoChatActivity.getCallData(activity).getPrice() > Integer.parseInt(wallet.getCoins())) {
            ((GiftPanelBinding)activity.getBinding())
                    .lvSetting.postDelayed(new VideoChatTimerRunnable(this), 5000);
        }
    }
}
