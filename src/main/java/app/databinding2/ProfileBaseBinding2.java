package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a profile screen with an included toolbar and six optional panels.
 */
public abstract class ProfileBaseBinding2 extends ViewDataBinding {

    // views
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView avatar;
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final ToolBarBaseBinding2 toolBarBinding;
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final android.widget.TextView titleText;
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final android.widget.TextView subtitleText;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final android.widget.TextView countText;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final android.widget.TextView dateText;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final android.widget.TextView statusText;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout firstPanel;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout secondPanel;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout thirdPanel;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout fourthPanel;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout fifthPanel;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout sixthPanel;

    /**
     * backView and extraText are taken but never stored.
     */
    public ProfileBaseBinding2(@NonNull Object component, @NonNull View root, int localFieldCount
        , @NonNull android.widget.ImageView backView
        , @NonNull com.makeramen.roundedimageview.RoundedImageView avatar
        , @NonNull ToolBarBaseBinding2 toolBarBinding
        , @NonNull android.widget.TextView leaderText
        , @NonNull android.widget.TextView levelText
        , @Nullable android.widget.TextView countText
        , @Nullable android.widget.TextView dateText
        , @Nullable android.widget.TextView extraText
        , @Nullable android.widget.TextView statusText
        , @Nullable androidx.constraintlayout.widget.ConstraintLayout firstPanel
        , @Nullable androidx.constraintlayout.widget.ConstraintLayout secondPanel
        , @Nullable androidx.constraintlayout.widget.ConstraintLayout thirdPanel
        , @Nullable androidx.constraintlayout.widget.ConstraintLayout fourthPanel
        , @Nullable androidx.constraintlayout.widget.ConstraintLayout fifthPanel
        , @Nullable androidx.constraintlayout.widget.ConstraintLayout sixthPanel
    ) {
        // super runs first so the toolbar can be registered as a child.
        super(component, root, localFieldCount);
        this.avatar = avatar;
        this.toolBarBinding = toolBarBinding;
        // Toolbar rebinds are driven by this binding.
        setContainedBinding(this.toolBarBinding);
        // titleText and subtitleText come from the leaderText and levelText arguments, so the
        // argument names do not match the fields.
        this.titleText = leaderText;
        this.subtitleText = levelText;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
        // The six panels are nullable and should be checked before use.
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.sixthPanel = sixthPanel;
    }
}
