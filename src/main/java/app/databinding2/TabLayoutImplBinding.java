package app.databinding2;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obnotro.jojorlite.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Concrete binding for a linear root with a tab layout and a container frame.
 */
public class TabLayoutImplBinding extends TabLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    /**
     * All bits set, so the binding counts as dirty until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public TabLayoutImplBinding(DataBindingComponent bindingComponent, View root) {
        // Pre-collect all view indices so the actual View objects are resolved within bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TabLayoutImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the container frame and slot 1 the tab layout. The base class stores only the
        // tab layout.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (CommonTabLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The full R path names the data binding library's own tag id, not one of the app's.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit is 1 because this layout has no includes.
            mDirtyFlags = 1L;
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
