/*
 * Abstract base keeping a recycler view, a title text view and an included tool bar binding. The
 * constructor assigns each field once. For a non-null tool bar, it registers the include as
 * contained, so the include's rebinds are driven by this binding's own bind pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolBarBinding extends ViewDataBinding {

    public final ToolBarLayoutBinding toolBar;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public RecyclerToolBarBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , RecyclerView recyclerView, ToolBarLayoutBinding toolBar
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
        // Link the included binding back to this one.
        if (this.toolBar != null) {
            setContainedBinding(this.toolBar);
        }
        this.titleView = titleView;
    }

}
