package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with two text views and two frames.
 */
public abstract class CardPairBinding extends ViewDataBinding {

    public final TextView textFirst;
    public final TextView textSecond;
    public final FrameLayout frameFirst;
    public final FrameLayout frameSecond;
    public final View topView;

    /**
     * The space argument is accepted but never stored. Subclasses must still pass arguments in
     * this exact order.
     */
    public CardPairBinding(Object obj, View view, int i,
            ConstraintLayout space, TextView textFirst, TextView textSecond,
            FrameLayout frameFirst, FrameLayout frameSecond, View topView) {
        super(obj, view, i);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.topView = topView;
    }

}
