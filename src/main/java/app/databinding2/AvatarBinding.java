package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding for an avatar row: image, two icons and three text views.
 */
public abstract class AvatarBinding extends ViewDataBinding {

    public final ImageView badgeIcon;
    public final ImageView statusIcon;
    public final RoundedImageView avatarImage;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView timeText;

    /**
     * The avatarIcon and spaceText arguments are accepted but never stored. Argument order is
     * positional.
     */
    public AvatarBinding(Object obj, View view, int i,
            ImageView avatarIcon, RoundedImageView avatarImage, ImageView badgeIcon,
            ImageView statusIcon, TextView spaceText, TextView nameText,
            TextView subtitleText, TextView timeText) {
        super(obj, view, i);
        this.avatarImage = avatarImage;
        this.badgeIcon = badgeIcon;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

}
