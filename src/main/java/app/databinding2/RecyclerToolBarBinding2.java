/*
 * Binding for a linear layout with an included toolbar followed by a recycler view: mapping fills
 * three slots, the constructor casts them into the base fields, and every state call also reaches
 * the toolbar binding so both refresh together. Its own state is one dirty flag, set to 0x2 on
 * invalidation and cleared on each binding pass.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;
import com.obnotro.jojorlite.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerToolBarBinding2 extends RecyclerToolBarBaseBinding  {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, slot 1 is the toolbar include placed under it, and slot 2 is the
    // recycler view found by id.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(
        0, new String[] {"tool_bar"},
        new int[] {1},
        new int[] {R.layout.tool_bar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
  }
  public long dirtyFlags = -1L;
  public final android.widget.LinearLayout rootLayout;

  public RecyclerToolBarBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RecyclerToolBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (ToolBarBaseBinding2) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Clears its own flag, then runs the toolbar's pending bindings through executeBindingsOn.
    executeBindingsOn(toolBar);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    toolBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Dirty here means that either this binding or the included toolbar still has work to do.
    if (toolBar.hasPendingBindings()) {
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
