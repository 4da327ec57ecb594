/*
 * Binding for a constraint layout with an included toolbar, a tab strip and a ViewPager2. Mapping
 * fills four slots and the constructor casts them into the base fields. Every state call is
 * mirrored on the toolbar binding, so the two are invalidated, checked and executed together, and
 * this binding's own state is a single dirty flag.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;
import com.obnotro.jojorlite.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

public class TabPagerToolBarBinding extends TabPagerToolBarBaseBinding  {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are four slots: 0 is the root, 1 is the tool_bar include directly under it, 2 is the
    // tab_layout view and 3 is the viewPager view.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(
        0, new String[] {"tool_bar"},
        new int[] {1},
        new int[] {R.layout.tool_bar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.viewPager, 3);
  }
  public long dirtyFlags = -1L;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public TabPagerToolBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TabPagerToolBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order is tab strip, toolbar, pager, so the slots go in as 2, 1, 3.
    super(bindingComponent, root, 1
        , (CommonTabLayout) bindings[2]
        , (ToolBarBaseBinding2) bindings[1]
        , (ViewPager2) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Without this call, the included toolbar would not share this binding's lifecycle owner.
    toolBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    executeBindingsOn(toolBar);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind; any non-zero value counts as pending.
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
