/*
 * Holds the views of a profile video slot as final fields that a concrete layout binding fills
 * through the constructor: delete and video images, an add container, the video container and
 * three labels.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base profile binding; the tsVideo view is accepted but not kept.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding  {


    // views
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final FrameLayout lvAdd;
    @NonNull
    public final ConstraintLayout lvVideo;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView uploadTips;

    /**
     * The argument order sets which slot fills each field.
     */
    public ProfileBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ImageView ivDelete, ImageView ivVideo, FrameLayout lvAdd, ConstraintLayout lvVideo
        , TextView tsVideo, TextView tvNumber, TextView tvState, TextView uploadTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivVideo = ivVideo;
        this.lvAdd = lvAdd;
        this.lvVideo = lvVideo;
        // tvNumber, tvState and uploadTips come from the sixth to eighth view arguments, after the
        // skipped fifth; all four are TextViews, so an argument list shifted by one still compiles
        // but fills these with the wrong views.
        this.tvNumber = tvNumber;
        this.tvState = tvState;
        this.uploadTips = uploadTips;
    }
}
