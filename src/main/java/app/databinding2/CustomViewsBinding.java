/*
 * Binding for a layout whose root is a relative layout holding one custom widget; mapping fills a
 * two-slot array that the constructor hands to the base. It has no variables, observed fields or
 * includes, so its only state is a dirty flag that invalidateAll() sets and executeBindings()
 * clears.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import com.obnotro.jojorlite.R;

import com.obnotro.jojorlite.views.widgets.CustomViews;

public class CustomViewsBinding extends CustomViewsBaseBinding  {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 1 is the custom widget; the constructor takes slot 0 as the root, which needs no id
    // entry.
    sViewsWithIds.put(R.id.local_container, 1);
  }
  public long dirtyFlags = -1L;

  public CustomViewsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private CustomViewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing here is observed.
    super(bindingComponent, root, 0
        , (CustomViews) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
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
