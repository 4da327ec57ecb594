/*
 * Holds the views of a toolbar layout as final fields that a concrete layout binding fills through
 * the constructor: a flag image and label, a rounded title image, a title label, a container and
 * the Toolbar itself.
 */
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

public abstract class ToolBarBaseBinding extends ViewDataBinding  {


    // views
    @NonNull
    public final ImageView ivFlag;
    @NonNull
    public final RoundedImageView ivTitleimg;
    @NonNull
    public final LinearLayout lvTool;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvFlag;
    @NonNull
    public final TextView tvTitle;

    /**
     * The views ivRight, lvFlag, tvRight and viewRight are accepted but never stored.
     */
    public ToolBarBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ImageView ivFlag, ImageView ivRight, RoundedImageView ivTitleimg, ConstraintLayout lvFlag
        , LinearLayout lvTool, Toolbar toolBar, TextView tvFlag, TextView tvRight, TextView tvTitle
        , FrameLayout viewRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Kept views are taken by position among all ten arguments: ivFlag is the first,
        // ivTitleimg the third, lvTool the fifth, toolBar the sixth, tvFlag the seventh and
        // tvTitle the ninth.
        this.ivFlag = ivFlag;
        this.ivTitleimg = ivTitleimg;
        this.lvTool = lvTool;
        this.toolBar = toolBar;
        this.tvFlag = tvFlag;
        this.tvTitle = tvTitle;
    }
}
