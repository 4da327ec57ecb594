/*
 * Writes the coin count from a wallet response into the title view of the gift menu's binding.
 * GiftMenuDialog subscribes a new one on each page bind.
 */
package app.dialog.coin;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import app.databinding2.IndicatorPagerBinding;
import app.network.ErrorObserver;

import com.obnotro.jojorlite.entity.Wallet;

public final class WalletSubscriber extends ErrorObserver {
    public final GiftMenuDialog menu;

    public WalletSubscriber(GiftMenuDialog giftMenuDialog) {
        super();
        this.menu = giftMenuDialog;
    }

    @Override
    public void onNext(Object t) {
        Wallet wallet = (Wallet) t;
        if (wallet == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
        // The binding is read when the response arrives, not when the subscriber is created; if
        // the menu's binding was never set, this throws.
        IndicatorPagerBinding binding = this.menu.binding;
        if (binding != null) {
            TextView textView = binding.titleView;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCoin");
            textView.setText(wallet.getCoins());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
