package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a page with a tool bar include, a title and four card layouts.
 */
public abstract class ConstraintsBinding extends ViewDataBinding {

    public final ToolBarLayoutBinding toolBar;
    public final ConstraintLayout secondCard;
    public final TextView titleText;
    public final ConstraintLayout thirdCard;
    public final ConstraintLayout firstCard;
    public final ConstraintLayout fourthCard;
    public ConstraintsBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , ToolBarLayoutBinding toolBar, TextView titleText
        , ConstraintLayout firstCard, ConstraintLayout secondCard
        , ConstraintLayout thirdCard, ConstraintLayout fourthCard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
        // Link the included binding back to this one.
        if (this.toolBar != null) {
            // The back link lets the included binding reach this parent.
            setContainedBinding(this.toolBar);
        }
        this.titleText = titleText;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
    }

}
