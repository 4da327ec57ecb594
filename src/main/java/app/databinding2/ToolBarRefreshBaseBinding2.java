/*
 * Abstract binding that holds two nested bindings, one for an included refresh list and one for an
 * included toolbar, and registers each as contained when it is not null.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolBarRefreshBaseBinding2 extends ViewDataBinding {
  public final RefreshListBaseBinding refreshLayout;

  public final ToolBarBaseBinding2 toolBar;

  public ToolBarRefreshBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshListBaseBinding refreshLayout, ToolBarBaseBinding2 toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    // register this binding as the container of the included one
    if (refreshLayout != null) {
      setContainedBinding(refreshLayout);
    }
    this.toolBar = toolBar;
    if (toolBar != null) {
      setContainedBinding(toolBar);
    }
  }
}
