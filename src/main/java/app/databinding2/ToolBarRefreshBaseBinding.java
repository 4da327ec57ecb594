package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with both a tool bar include and a refresh layout include.
 */
public abstract class ToolBarRefreshBaseBinding extends ViewDataBinding {

    public final ToolBarLayoutBinding toolBar;
    public final RefreshLayoutBinding refreshLayout;
    public ToolBarRefreshBaseBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , RefreshLayoutBinding refreshLayout, ToolBarLayoutBinding toolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        // Link the included bindings back to this one.
        if (this.refreshLayout != null) {
            // Each back link lets its include reach this parent.
            this.refreshLayout.o = this;
        }
        this.toolBar = toolBar;
        if (this.toolBar != null) {
            this.toolBar.o = this;
        }
    }

}
