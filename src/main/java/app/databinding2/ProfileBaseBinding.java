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
 * Base profile binding; the label view is accepted but not kept.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding  {


    // views
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView ageText;

    /**
     * The argument order sets which slot fills each field; sexText becomes genderText.
     */
    public ProfileBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ImageView firstImage, ImageView secondImage, FrameLayout frameContainer, ConstraintLayout rootLayout
        , TextView label, TextView nameText, TextView sexText, TextView ageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = firstImage;
        this.imageSecond = secondImage;
        this.frameContainer = frameContainer;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.genderText = sexText;
        this.ageText = ageText;
    }
}
