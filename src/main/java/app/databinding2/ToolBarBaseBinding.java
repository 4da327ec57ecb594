package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base toolbar binding; it takes ten views but keeps only six.
 */
public abstract class ToolBarBaseBinding extends ViewDataBinding  {


    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RoundedImageView roundImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The views miniImage, headerLayout, subTitle and titleLayout are accepted but never stored.
     */
    public ToolBarBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ImageView imageView, ImageView miniImage, RoundedImageView roundImage, ConstraintLayout headerLayout
        , LinearLayout contentLayout, Toolbar toolBar, TextView titleText, TextView subTitle, TextView subtitleText
        , FrameLayout titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.roundImage = roundImage;
        this.contentLayout = contentLayout;
        this.toolBar = toolBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
