/*
 * Binding for a toolbar layout whose root is itself the Toolbar: four ids map to slots 1 to 4 and
 * the root fills slot 0. It has no includes or observed fields, so its only state is a one-bit
 * dirty flag.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.obnotro.jojorlite.R;

public class ToolBarLayoutBinding extends ToolBarBaseBinding2  {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.view_right, 2);
    sViewsWithIds.put(R.id.tv_right, 3);
    sViewsWithIds.put(R.id.iv_right, 4);
  }
  public long dirtyFlags = -1L;

  public ToolBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // There are five slots, the root plus the four id entries; null means nothing is included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ToolBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root and is passed as the toolBar field, so the root Toolbar is the bound
    // toolbar; the right-side frame comes from slot 2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (Toolbar) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (FrameLayout) bindings[2]
        );
    // The root's mapping tag is cleared through the toolBar field because here the toolbar is the
    // root.
    this.toolBar.setTag(null);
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
        // Only 0x1 is ever set; with no includes, hasPendingBindings() checks this field alone.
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
