/*
 * Abstract base keeping a rounded avatar, left and right image views, a linear-layout container
 * and two text views. The constructor also takes a constraint layout but keeps no reference to it,
 * so it cannot be reached through this binding. Fields are assigned once, in parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedImageListBinding extends ViewDataBinding {

    public final TextView scoreText;
    public final RoundedImageView avatar;
    public final ImageView rightIcon;
    public final ImageView leftIcon;
    public final TextView nameText;
    public final LinearLayout container;
    public RoundedImageListBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , RoundedImageView avatar, ImageView leftIcon
        , ImageView rightIcon, ConstraintLayout layout
        , LinearLayout container, TextView nameText
        , TextView scoreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        // container is set here, so a subclass can use it as soon as super returns.
        this.container = container;
        this.nameText = nameText;
        this.scoreText = scoreText;
    }

}
