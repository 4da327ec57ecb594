/*
 * Binds a layout built only from two includes: a toolbar in slot 1 and a refresh list in slot 2,
 * below a LinearLayout root in slot 0. Construction passes both included bindings to
 * ToolbarRefreshBinding with a local field count of 2. Every override after that covers this
 * binding first, then the toolbar, then the refresh list.
 */
package app.databinding2;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import com.obnotro.jojorlite.R;
import androidx.lifecycle.LifecycleOwner;

public class ToolbarRefreshImplBinding extends ToolbarRefreshBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Size 3 matches the slot count given to mapBindings, and the leading 0 in setIncludes
        // ties both includes to the root slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Included layout names, their binding indexes and layout ids.
        sIncludes.setIncludes(0,
                new String[]{"tool_bar", "refresh_layout"},
                new int[]{1, 2},
                new int[]{R.layout.tool_bar, R.layout.refresh_layout});
        // No view is looked up by id; every slot other than the root comes from an include.
        sViewsWithIds = null;
    }

    /**
     * All bits set, so the binding counts as dirty until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ToolbarRefreshImplBinding(DataBindingComponent bindingComponent, View root) {
        // Pre-collect all view indices so the actual View objects are resolved within bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarRefreshImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds refreshList and slot 1 feeds toolBarBase, the reverse of slot order.
        super(bindingComponent, root, 2, (RefreshListBaseBinding) bindings[2], (ToolBarBaseBinding2) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolBar.setLifecycleOwner(owner);
        this.refreshLayout.setLifecycleOwner(owner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        // The refresh list is checked only when neither this binding nor the toolbar has pending
        // work.
        if (refreshLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 << 2, matching the local field count of 2 passed to the base constructor.
            mDirtyFlags = 4L;
        }
        toolBar.invalidateAll();
        refreshLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolBar);
        executeBindingsOn(refreshLayout);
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
