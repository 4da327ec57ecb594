/*
 * Compares a fetched Wallet with the current call's price. When the price is higher than the coin
 * count, it schedules VideoChatBalanceRunnable on the lvSetting view to show low-balance tips
 * 60000 ms later.
 */
package app.callback;

import com.obnotro.jojorlite.entity.Wallet;
import com.obnotro.jojorlite.views.activity.VideoChatActivity;

import app.databinding2.GiftPanelBinding;
import app.network.ErrorObserver;

import kotlin.jvm.internal.Intrinsics;

public final class VideoChatWalletObserver extends ErrorObserver<Wallet> {
    public final VideoChatActivity activity;

    public VideoChatWalletObserver(VideoChatActivity videoChatActivity) {
        this.activity = videoChatActivity;
    }

    @Override
    public void onNext(Wallet wallet) {
        // Coins arrive as a string parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException. Equal amounts, such as price 30 and coins "30", schedule nothing.
        if (wallet == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        } else if (VideoChatActivity.getCallData(this.activity).getPrice() > Integer.parseInt(wallet.getCoins())) {
            ((GiftPanelBinding) this.activity.getBinding()).lvSetting.postDelayed(new VideoChatBalanceRunnable(this), 60000);
        }
    }
}
