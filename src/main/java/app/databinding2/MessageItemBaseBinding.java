package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a message row; only some constructor views are kept as fields.
 */
public abstract class MessageItemBaseBinding extends ViewDataBinding {

    // views
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView avatar;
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
    public final android.widget.TextView actionText;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final android.widget.TextView extraText;

    /**
     * leaderText, levelText, image and timeText are accepted but never stored, so no field reaches
     * them.
     */
    public MessageItemBaseBinding(@NonNull Object component, @NonNull View root, int localFieldCount
        , @NonNull android.widget.TextView leaderText
        , @NonNull android.widget.TextView levelText
        , @NonNull com.makeramen.roundedimageview.RoundedImageView avatar
        , @NonNull android.widget.ImageView image
        , @NonNull android.widget.TextView timeText
        , @NonNull android.widget.TextView titleText
        , @NonNull android.widget.TextView subtitleText
        , @Nullable android.widget.TextView countText
        , @Nullable android.widget.TextView dateText
        , @Nullable android.widget.TextView statusText
        , @Nullable android.widget.TextView actionText
        , @Nullable android.widget.TextView extraText
    ) {
        super(component, root, localFieldCount);
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The last five views are annotated nullable, so callers should check them before use.
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.extraText = extraText;
    }
}
