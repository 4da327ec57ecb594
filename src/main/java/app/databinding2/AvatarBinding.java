/*
 * Holds typed references to an avatar layout's image and text views, so callers reach them without
 * view lookups. The class does no binding work of its own. A concrete subclass supplies the views
 * through the constructor, and the fields never change after that.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarBinding extends ViewDataBinding {

    /**
     * Each field is final and set once in the constructor. A view passed as null leaves its field
     * null.
     */
    public final ImageView ivBagr;
    public final ImageView ivRefuse;
    public final RoundedImageView ivAvatar;
    public final TextView tvCoins;
    public final TextView tvName;
    public final TextView tvTips;

    /**
     * The blurView and tvChat arguments are accepted but never stored. Argument order is
     * positional.
     */
    public AvatarBinding(Object obj, View view, int i,
            ImageView blurView, RoundedImageView ivAvatar, ImageView ivBagr,
            ImageView ivRefuse, TextView tvChat, TextView tvCoins,
            TextView tvName, TextView tvTips) {
        super(obj, view, i);
        this.ivAvatar = ivAvatar;
        this.ivBagr = ivBagr;
        this.ivRefuse = ivRefuse;
        this.tvCoins = tvCoins;
        this.tvName = tvName;
        this.tvTips = tvTips;
    }

}
