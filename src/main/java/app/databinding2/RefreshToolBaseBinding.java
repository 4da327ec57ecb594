/*
 * Holds two included bindings, a refresh list and a toolbar, that a concrete layout binding
 * supplies, and registers each as contained in this binding so their rebind requests pass through
 * it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshToolBaseBinding extends ViewDataBinding  {


    // views
    @NonNull
    public final RefreshListBaseBinding refreshLayout;
    @NonNull
    public final ToolBarLayoutBinding toolBar;

    public RefreshToolBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , RefreshListBaseBinding refreshLayout, ToolBarLayoutBinding toolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        setContainedBinding(this.refreshLayout);
        this.toolBar = toolBar;
        setContainedBinding(this.toolBar);
    }
}
