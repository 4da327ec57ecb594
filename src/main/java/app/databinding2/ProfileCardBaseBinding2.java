/*
 * Base for row bindings. A subclass passes in the four row views it has found, together with its
 * count of observed fields. The count goes to ViewDataBinding, and the views are kept as final
 * fields for adapters to fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding of a leaderboard row: avatar, coins, name and position.
 */
public abstract class ProfileCardBaseBinding2 extends ViewDataBinding {
    public final RoundedImageView ivAvatar;
    public final TextView tvCoin;
    public final TextView tvName;
    public final TextView tvPosition;

    public ProfileCardBaseBinding2(Object component, View root, int localFieldCount,
            RoundedImageView ivAvatar, TextView tvCoin, TextView tvName, TextView tvPosition) {
        super(component, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvCoin = tvCoin;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
    }
}
