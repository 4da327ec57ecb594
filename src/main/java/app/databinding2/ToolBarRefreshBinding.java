/*
 * Binding for a linear layout made only of two includes, a toolbar and a refresh list. Mapping
 * fills three slots without an id table, and the constructor casts them into the base fields. Each
 * state call is passed to both nested bindings, toolbar first, so the whole screen invalidates,
 * reports pending work and executes as one.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;
import com.obnotro.jojorlite.R;
import androidx.lifecycle.LifecycleOwner;

public class ToolBarRefreshBinding extends ToolBarRefreshBaseBinding2  {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    // Both includes sit under the root (index 0): tool_bar takes slot 1 and refresh_layout takes
    // slot 2, matching the casts in the constructor.
    sIncludes.setIncludes(
        0, new String[] {"tool_bar", "refresh_layout"},
        new int[] {1, 2},
        new int[] {R.layout.tool_bar, R.layout.refresh_layout});
    // Null because no view here is looked up by id; every slot other than the root comes from an
    // include.
    sViewsWithIds = null;
  }
  public long dirtyFlags = -1L;
  public final android.widget.LinearLayout rootLayout;

  public ToolBarRefreshBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolBarRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 2 here; the base order is refresh list first, then toolbar.
    super(bindingComponent, root, 2,
        (RefreshListBaseBinding) bindings[2], (ToolBarBaseBinding2) bindings[1]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolBar.setLifecycleOwner(lifecycleOwner);
    refreshLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    executeBindingsOn(toolBar);
    executeBindingsOn(refreshLayout);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is this binding's own flag value; pending state can also come from either child.
        dirtyFlags = 0x4L;
    }
    toolBar.invalidateAll();
    refreshLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolBar.hasPendingBindings()) {
      return true;
    }
    if (refreshLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
