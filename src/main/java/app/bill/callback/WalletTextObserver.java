/*
 * Receives a wallet from a stream and shows its coin value in the titleView of the
 * RechargeActivity toolbar binding. A value that is not a Wallet fails the cast, and a null value
 * throws before the view is touched.
 */
package app.bill.callback;

import android.widget.TextView;

import app.databinding2.RecyclerToolBarBinding;
import app.network.ErrorObserver;

import com.obnotro.jojorlite.entity.Wallet;
import com.obnotro.jojorlite.views.activity.bill.RechargeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WalletTextObserver extends ErrorObserver {
    public final RechargeActivity activity;

    public WalletTextObserver(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        Wallet t = (Wallet) o;
        if (t == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
        // The binding is cast to RecyclerToolBarBinding, so the activity's binding must be of that
        // type.
        TextView tvCoin = ((RecyclerToolBarBinding) activity.getBinding()).titleView;
        Intrinsics.checkExpressionValueIsNotNull((Object) tvCoin, "binding.tvCoin");
        tvCoin.setText(t.getCoins());
    }
}
