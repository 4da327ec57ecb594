/*
 * Holds final references to two frame containers, two text views and a top view for a layout
 * chosen by a subclass such as CardGridBinding. It keeps no state beyond these fields and does no
 * binding itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardPairBinding extends ViewDataBinding {

    public final TextView tvClause;
    public final TextView tvSkip;
    public final FrameLayout viewFbLogin;
    public final FrameLayout viewGoLogin;
    /**
     * topView is typed as a plain View, so any view class may fill it.
     */
    public final View topView;

    /**
     * The btmLay argument is accepted but never stored. Subclasses must still pass arguments in
     * this exact order.
     */
    public CardPairBinding(Object obj, View view, int i,
            ConstraintLayout btmLay, TextView tvClause, TextView tvSkip,
            FrameLayout viewFbLogin, FrameLayout viewGoLogin, View topView) {
        super(obj, view, i);
        this.tvClause = tvClause;
        this.tvSkip = tvSkip;
        this.viewFbLogin = viewFbLogin;
        this.viewGoLogin = viewGoLogin;
        this.topView = topView;
    }

}
