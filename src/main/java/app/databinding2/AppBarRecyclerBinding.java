/*
 * Concrete binding for the app-bar list layout: static tables assign the app bar, the included
 * header and the recycler view to slots in a four-entry array, and the constructor casts those
 * slots into the base fields. Lifecycle owner, invalidation, pending checks and binding passes are
 * all forwarded to the header binding, so parent and child change state together.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;
import com.obnotro.jojorlite.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarRecyclerBinding extends AppBarRecyclerBaseBinding  {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots: 0 root, 1 app bar, 2 included header binding, 3 recycler view; the include is listed
    // under slot 1, so the header sits inside the app bar.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(
        1, new String[] {"item_leader_board_other_head"},
        new int[] {2},
        new int[] {R.layout.item_leader_board_other_head});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 3);
  }
  /**
   * Starts at -1 until the constructor's invalidateAll() sets it to 0x2.
   */
  public long dirtyFlags = -1L;
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  public AppBarRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AppBarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[1]
        , (LeaderBoardBaseBinding) bindings[2]
        , (RecyclerView) bindings[3]
        );
    this.appBar.setTag(null);
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    leaderHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Nothing of its own is bound, so this pass only cascades to the header.
    executeBindingsOn(leaderHead);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    leaderHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The own flag is read under the lock and the header is asked after it; either one being dirty
    // means pending.
    if (leaderHead.hasPendingBindings()) {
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
