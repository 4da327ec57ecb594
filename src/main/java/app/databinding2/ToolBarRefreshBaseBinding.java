/*
 * Abstract base that holds two included bindings, a refresh list and a tool bar, and registers
 * each non-null one as contained. Both then report rebind needs through this binding, so a
 * subclass can bind both in one executeBindings pass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolBarRefreshBaseBinding extends ViewDataBinding {

    public final ToolBarLayoutBinding toolBar;
    public final RefreshListBaseBinding refreshLayout;
    public ToolBarRefreshBaseBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , RefreshListBaseBinding refreshLayout, ToolBarLayoutBinding toolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        // Link the included bindings back to this one.
        if (this.refreshLayout != null) {
            setContainedBinding(this.refreshLayout);
        }
        this.toolBar = toolBar;
        if (this.toolBar != null) {
            setContainedBinding(this.toolBar);
        }
    }

}
