package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding for a detail page with an included tool bar. Several leading views are accepted but
 * not kept.
 */
public abstract class RoundedImageDetailBinding extends ViewDataBinding {

    public final RoundedImageView roundedImage;
    public final LinearLayout container;
    public final TextView timeText;
    public final TextView authorText;
    public final TextView summaryText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView coverImage;
    public final ToolBarLayoutBinding toolBar;
    public final TextView extraText;
    public final TextView countText;
    /**
     * Arguments are matched only by position, so subclasses must keep exactly this order.
     */
    public RoundedImageDetailBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , TextView textView, TextView textView1
        , RoundedImageView roundedImage
        , ImageView imageView, ImageView coverImage
        , LinearLayout container, TextView textView2
        , ToolBarLayoutBinding toolBar, TextView subtitleText
        , TextView titleText, TextView summaryText
        , TextView countText, TextView extraText
        , TextView timeText, TextView authorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundedImage = roundedImage;
        this.coverImage = coverImage;
        this.container = container;
        this.toolBar = toolBar;
        // Link the included binding back to this one.
        if (this.toolBar != null) {
            // The back link lets the included binding reach this parent.
            setContainedBinding(this.toolBar);
        }
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.countText = countText;
        this.extraText = extraText;
        this.timeText = timeText;
        this.authorText = authorText;
    }

}
