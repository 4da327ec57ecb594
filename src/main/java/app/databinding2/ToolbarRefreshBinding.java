/*
 * Holds two included bindings, a refresh list and a toolbar. Each one that is not null is linked
 * as a child binding, so both rebind through this one.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarRefreshBinding extends ViewDataBinding {

    public final RefreshListBaseBinding refreshLayout;
    public final ToolBarBaseBinding2 toolBar;

    public ToolbarRefreshBinding(Object obj, View view, int i,
            RefreshListBaseBinding refreshList, ToolBarBaseBinding2 toolBarBase) {
        super(obj, view, i);
        this.refreshLayout = refreshList;
        if (refreshList != null) {
            setContainedBinding(refreshList);
        }
        this.toolBar = toolBarBase;
        if (toolBarBase != null) {
            setContainedBinding(toolBarBase);
        }
    }

}
