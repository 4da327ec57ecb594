/*
 * Binding for a frame layout containing one VideoView: the id maps to slot 1, the root takes slot
 * 0, and the constructor hands the cast view to the base. Its only state is a dirty flag that
 * starts at -1, is set to 0x1 by invalidateAll() and is cleared by executeBindings(); there are no
 * includes or observed fields.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import com.obnotro.jojorlite.R;

public class VideoBinding extends VideoBaseBinding  {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.video_view, 1);
  }
  public long dirtyFlags = -1L;
  public final android.widget.FrameLayout rootLayout;

  public VideoBinding(DataBindingComponent bindingComponent, View root) {
    // There are two slots, the root and the video view; null means there are no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private VideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (VideoView) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, so the first rebind is requested only after the object is fully built.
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
        // 0x1 is the only flag; executeBindings() sets it back to 0.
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
