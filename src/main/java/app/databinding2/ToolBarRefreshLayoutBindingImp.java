/*
 * Concrete binding for a linear-layout root that includes the tool bar and refresh layouts and
 * looks up no other views. The public constructor has mapBindings fill three slots. The private
 * constructor passes both includes to the base, tags the root and invalidates. Each lifecycle
 * method reaches both includes in the same order, tool bar first and then refresh layout.
 * Invalidation, pending checks, binding and lifecycle ownership therefore stay in step across all
 * three bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import com.obnotro.jojorlite.R;
import androidx.lifecycle.LifecycleOwner;

public class ToolBarRefreshLayoutBindingImp extends ToolBarRefreshBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three entries, one per slot. The root in slot 0 contains "tool_bar", bound into slot 1,
        // and "refresh_layout", bound into slot 2, each inflated from the layout at the same array
        // position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"tool_bar", "refresh_layout"},
            new int[] {1, 2},
            new int[] {R.layout.tool_bar, R.layout.refresh_layout});
        // No view is found by id; the only slots are the root and the two includes.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public ToolBarRefreshLayoutBindingImp(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root and the two includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolBarRefreshLayoutBindingImp(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (refresh layout) comes before slot 1 (tool bar) to match the base's parameter
        // order. Two local fields are declared, so invalidateAll uses 0x4 (1 << 2).
        super(bindingComponent, root, 2
            , (RefreshListBaseBinding) bindings[2]
            , (ToolBarLayoutBinding) bindings[1]
        );
        this.container = ( LinearLayout ) bindings[0];
        // Slot 0 is the root; its mapping tag is cleared after lookup.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding, tool bar first.
        refreshLayout.setLifecycleOwner(lifecycleOwner);
    }

    // True while this binding or an included one still has unbound changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked in turn outside the lock; the first one found pending ends the
        // check.
        if (this.toolBar.hasPendingBindings()) {
            return true;
        }
        if (this.refreshLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks this binding and the included layouts dirty, then schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit just above the two local fields.
            mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated before requestRebind, so a single scheduled pass finds all
        // three dirty.
        this.toolBar.invalidateAll();
        this.refreshLayout.invalidateAll();
        requestRebind();
    }

    // Clears the dirty flags and lets the included layouts bind.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        // The flags are already reset, so changes made while the includes bind set fresh flags;
        // the tool bar binds first, then the refresh layout, each synchronously.
        this.executeBindingsOn(toolBar);
        this.executeBindingsOn(refreshLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change reported here schedules a rebind.
        return false;
    }
}
