/*
 * Holds two included bindings, a refresh list layout and a chat toolbar, and registers each with
 * setContainedBinding so that both are tied to this binding and their rebind requests pass through
 * it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding  {


    // views
    @NonNull
    public final RefreshListBaseBinding refreshLayout;
    @NonNull
    public final ToolBarBaseBinding chatToolBar;

    public HeaderBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , RefreshListBaseBinding refreshLayout, ToolBarBaseBinding chatToolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        setContainedBinding(this.refreshLayout);
        this.chatToolBar = chatToolBar;
        setContainedBinding(this.chatToolBar);
    }
}
