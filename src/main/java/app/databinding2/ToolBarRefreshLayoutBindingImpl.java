/*
 * Concrete binding for a linear-layout root that includes the tool bar and refresh layouts, with
 * no other views looked up by id. The public constructor has mapBindings build a three-slot array,
 * and the private constructor passes both includes to the superclass before tagging the root and
 * invalidating. The overridden lifecycle methods handle this binding's mDirtyFlags under the
 * instance lock. They then forward to toolBar and then refreshLayout, so the two includes are
 * invalidated, checked and bound alongside their parent.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import com.obnotro.jojorlite.R;
import androidx.lifecycle.LifecycleOwner;

public class ToolBarRefreshLayoutBindingImpl extends RefreshToolBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One entry per slot: the root in slot 0 holds "tool_bar" in slot 1 and "refresh_layout"
        // in slot 2, each inflated from the layout at the matching position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"tool_bar", "refresh_layout"},
            new int[] {1, 2},
            new int[] {R.layout.tool_bar, R.layout.refresh_layout});
        // No ids are mapped; every slot is the root or an include.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public ToolBarRefreshLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: root, tool bar include and refresh include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolBarRefreshLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The refresh include from slot 2 is passed before the tool bar from slot 1. The local
        // field count is 2, which matches the 0x4 invalidate-all bit below.
        super(bindingComponent, root, 2
            , (RefreshListBaseBinding) bindings[2]
            , (ToolBarLayoutBinding) bindings[1]
        );
        this.container = ( LinearLayout ) bindings[0];
        // The root from slot 0 has its mapping tag removed.
        this.container.setTag(null);
        setRootTag(root);
        // Invalidation happens only once every field, including the superclass ones, is assigned.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
        // Both includes observe with this binding's owner.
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
        // A pending include makes the whole binding pending; both includes are checked outside the
        // lock.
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
            // With two local fields, the invalidate-all bit is 1 << 2 = 0x4.
            mDirtyFlags = 0x4L;
        }
        // Both includes are marked dirty before the rebind is requested, so one pass handles all
        // three.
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
        // Runs after the flags reset, tool bar first and then the refresh layout, each
        // synchronously.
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
        // Returning false means field changes never request a rebind here.
        return false;
    }
}
