package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding for a media tile. Several constructor views are accepted but not kept, so only five
 * are reachable.
 */
public abstract class RoundedImageBinding extends ViewDataBinding {

    public final TextView durationText;
    public final RoundedImageView roundedImage;
    public final TextView titleText;
    public final ImageView thumbnail;
    public final ImageView playButton;
    /**
     * Parameter order must match what subclasses pass, since many share a type and are told apart
     * only by position.
     */
    public RoundedImageBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , ImageView imageView, RoundedImageView roundedImage
        , ImageView imageView1, ImageView thumbnail
        , ImageView playButton, TextView textView, TextView titleText1
        , TextView durationText1, TextView textView1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundedImage = roundedImage;
        this.thumbnail = thumbnail;
        this.playButton = playButton;
        this.titleText = titleText1;
        this.durationText = durationText1;
    }

}
