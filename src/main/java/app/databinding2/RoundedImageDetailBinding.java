/*
 * Abstract base holding a rounded avatar, a linear layout callButton with its callIcon, an
 * included tool bar binding and seven text views as public final fields. Its constructor receives
 * fifteen views by position and keeps eleven, assigning each to the field named by its parameter.
 * A subclass must therefore order its arguments exactly as the parameter list does. When the tool
 * bar is non-null, it is registered as contained, so this binding drives its rebinds.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedImageDetailBinding extends ViewDataBinding {

    public final RoundedImageView avatarImage;
    public final LinearLayout callButton;
    public final TextView timeText;
    public final TextView ridText;
    public final TextView statusText;
    public final TextView callText;
    public final TextView incomeText;
    public final ImageView callIcon;
    public final ToolBarLayoutBinding toolBar;
    public final TextView nameText;
    public final TextView durationText;
    public RoundedImageDetailBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , TextView textView, TextView textView1
        , RoundedImageView avatarImage
        , ImageView imageView, ImageView callIcon
        , LinearLayout callButton, TextView textView2
        , ToolBarLayoutBinding toolBar, TextView incomeText
        , TextView callText, TextView statusText
        , TextView durationText, TextView nameText
        , TextView timeText, TextView ridText
    ) {
        // textView, textView1, imageView and textView2 are accepted here but stored nowhere.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.callIcon = callIcon;
        this.callButton = callButton;
        this.toolBar = toolBar;
        // Link the included binding back to this one.
        if (this.toolBar != null) {
            setContainedBinding(this.toolBar);
        }
        this.incomeText = incomeText;
        this.callText = callText;
        this.statusText = statusText;
        this.durationText = durationText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.ridText = ridText;
    }

}
