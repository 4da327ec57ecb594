package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding for the user info layout: avatar, profile text fields, two linear layouts and a
 * list.
 */
public abstract class UserInfoBinding extends ViewDataBinding {

    public final RoundedImageView avatarImage;
    public final TextView ageText;
    public final TextView bioText;
    public final TextView cityText;
    public final TextView heightText;
    public final TextView nameText;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final TextView weightText;
    public final RecyclerView listView;

    /**
     * Arguments are positional. Space, horoscopeEmoji, heightEmoji and bioDivider are accepted but
     * never stored.
     */
    public UserInfoBinding(Object obj, View view, int i,
            RoundedImageView avatarImage, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout space,
            RecyclerView listView, TextView nameText, TextView horoscopeEmoji, TextView ageText, TextView heightEmoji,
            TextView heightText, TextView weightText, TextView cityText,
            TextView bioText, ConstraintLayout bioDivider) {
        super(obj, view, i);
        this.avatarImage = avatarImage;
        this.ageText = ageText;
        this.bioText = bioText;
        this.cityText = cityText;
        this.heightText = heightText;
        this.nameText = nameText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.weightText = weightText;
        this.listView = listView;
    }

}
