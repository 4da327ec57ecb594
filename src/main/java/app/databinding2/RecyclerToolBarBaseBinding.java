/*
 * Abstract binding for a list under a toolbar: it holds the recycler view and the nested binding
 * of the included toolbar layout, and registers that nested binding as contained when it is
 * present.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolBarBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ToolBarBaseBinding2 toolBar;

  public RecyclerToolBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolBarBaseBinding2 toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    // register this binding as the container of the included one
    if (toolBar != null) {
      setContainedBinding(toolBar);
    }
  }
}
