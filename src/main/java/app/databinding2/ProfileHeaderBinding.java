package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a profile header with two icons, two frames, an info layout and a caption.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final LinearLayout infoLayout;
    public final ConstraintLayout rootLayout;
    public final TextView captionText;

    /**
     * frameLeft is stored as frameOne and frameRight as frameTwo. rootLayout is kept as a field
     * here rather than in a subclass.
     */
    public ProfileHeaderBinding(Object obj, View view, int i,
            ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon,
            LinearLayout infoLayout, FrameLayout frameLeft, FrameLayout frameRight,
            TextView captionText) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.infoLayout = infoLayout;
        this.frameOne = frameLeft;
        this.frameTwo = frameRight;
        this.captionText = captionText;
    }

}
