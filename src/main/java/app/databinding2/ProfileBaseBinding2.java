/*
 * Holds the views of a profile screen for subclasses: an avatar, a nested toolbar binding, text
 * views for about-me, birthday, country, gender and nickname, and six ConstraintLayout row views.
 * The constructor forwards component, root and local field count to ViewDataBinding and stores the
 * views. It also registers the toolbar binding as contained, so rebind requests from the toolbar
 * are routed through this binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBaseBinding2 extends ViewDataBinding {

    // views
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivAvatar;
    /**
     * The only nested binding; ProfileBinding3 invalidates, checks and executes it together with
     * its own flag.
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final ToolBarBaseBinding2 toolBarBinding;
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final android.widget.TextView tvAboutMe;
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final android.widget.TextView tvBirthday;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final android.widget.TextView tvCountry;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final android.widget.TextView tvGender;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final android.widget.TextView tvNickname;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout viewAbout;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout viewBirthday;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout viewCountry;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout viewGender;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout viewNickname;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout viewPicture;

    /**
     * arrowRight and tvGenderLabel are taken but never stored.
     */
    public ProfileBaseBinding2(@NonNull Object component, @NonNull View root, int localFieldCount
        , @NonNull android.widget.ImageView arrowRight
        , @NonNull com.makeramen.roundedimageview.RoundedImageView ivAvatar
        , @NonNull ToolBarBaseBinding2 toolBarBinding
        , @NonNull android.widget.TextView tvAboutMe
        , @NonNull android.widget.TextView tvBirthday
        , @Nullable android.widget.TextView tvCountry
        , @Nullable android.widget.TextView tvGender
        , @Nullable android.widget.TextView tvGenderLabel
        , @Nullable android.widget.TextView tvNickname
        , @Nullable androidx.constraintlayout.widget.ConstraintLayout viewAbout
        , @Nullable androidx.constraintlayout.widget.ConstraintLayout viewBirthday
        , @Nullable androidx.constraintlayout.widget.ConstraintLayout viewCountry
        , @Nullable androidx.constraintlayout.widget.ConstraintLayout viewGender
        , @Nullable androidx.constraintlayout.widget.ConstraintLayout viewNickname
        , @Nullable androidx.constraintlayout.widget.ConstraintLayout viewPicture
    ) {
        // localFieldCount comes from the subclass; ProfileBinding3 passes 1.
        super(component, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.toolBarBinding = toolBarBinding;
        // Registration reads the field just set, so it follows the assignment.
        setContainedBinding(this.toolBarBinding);
        this.tvAboutMe = tvAboutMe;
        this.tvBirthday = tvBirthday;
        // Nullable arguments are stored as given, so a null view yields a null field rather than
        // an error.
        this.tvCountry = tvCountry;
        this.tvGender = tvGender;
        this.tvNickname = tvNickname;
        this.viewAbout = viewAbout;
        this.viewBirthday = viewBirthday;
        this.viewCountry = viewCountry;
        this.viewGender = viewGender;
        this.viewNickname = viewNickname;
        this.viewPicture = viewPicture;
    }
}
