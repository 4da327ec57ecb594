/*
 * Abstract base that keeps none of its views. It accepts a rounded image and three text views, but
 * its constructor only forwards the component, root and local field count to the superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedTextBinding extends ViewDataBinding {

    public RoundedTextBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , RoundedImageView roundedImage, TextView titleText
        , TextView subtitleText, TextView bodyText

    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
