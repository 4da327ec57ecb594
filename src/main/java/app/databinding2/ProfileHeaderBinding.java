/*
 * Holds the call, chat and follow controls of a header layout, including its root
 * ConstraintLayout, for use as an included part such as ProfileBinding.bottomMenu. It binds
 * nothing itself; all seven fields are final and set once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final ImageView ivCall;
    public final ImageView ivFollow;
    public final FrameLayout lvChat;
    public final FrameLayout lvFollow;
    public final LinearLayout lvCall;
    public final ConstraintLayout rootLayout;
    public final TextView tvCall;

    /**
     * rootLayout is kept as a field
     * here rather than in a subclass.
     */
    public ProfileHeaderBinding(Object obj, View view, int i,
            ConstraintLayout rootLayout, ImageView ivCall, ImageView ivFollow,
            LinearLayout lvCall, FrameLayout lvChat, FrameLayout lvFollow,
            TextView tvCall) {
        super(obj, view, i);
        // Every parameter is stored; unlike its sibling bindings, this constructor drops none.
        this.rootLayout = rootLayout;
        this.ivCall = ivCall;
        this.ivFollow = ivFollow;
        this.lvCall = lvCall;
        this.lvChat = lvChat;
        this.lvFollow = lvFollow;
        this.tvCall = tvCall;
    }

}
