/*
 * Abstract base holding a rounded avatar image, two image views and two text views as public final
 * fields. Its constructor takes nine views in a fixed order. A subclass must pass each view in its
 * position, because the field it lands in depends only on where the argument sits, not on its view
 * id.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding for the incoming-call screen. Several constructor views are accepted but not kept,
 * so only five are reachable.
 */
public abstract class RoundedImageBinding extends ViewDataBinding {

    public final TextView priceText;
    public final RoundedImageView avatarImage;
    public final TextView nameText;
    public final ImageView rejectButton;
    public final ImageView acceptButton;
    public RoundedImageBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , ImageView imageView, RoundedImageView avatarImage
        , ImageView imageView1, ImageView rejectButton
        , ImageView acceptButton, TextView textView, TextView nameText
        , TextView priceText, TextView textView1
    ) {
        // The local field count is forwarded unchanged; the remaining assignments just copy
        // parameters into fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.rejectButton = rejectButton;
        this.acceptButton = acceptButton;
        this.nameText = nameText;
        this.priceText = priceText;
    }

}
