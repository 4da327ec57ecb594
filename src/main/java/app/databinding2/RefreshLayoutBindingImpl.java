/*
 * Concrete binding for a frame-layout root whose only child binding is the refresh_layout include.
 * The public constructor has mapBindings fill two slots, the root and the include, with no id
 * table. The private constructor passes the include to the base, tags the root and invalidates.
 * Invalidation, pending checks, binding and the lifecycle owner each act on this binding's own
 * state and then on the included binding. mDirtyFlags is read and written only under the instance
 * lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import com.obnotro.jojorlite.R;
import androidx.lifecycle.LifecycleOwner;

public class RefreshLayoutBindingImpl extends RefreshBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two entries to match the two slots; the root in slot 0 contains the "refresh_layout"
        // include, bound into slot 1 from R.layout.refresh_layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"refresh_layout"},
            new int[] {1},
            new int[] {R.layout.refresh_layout});
        // No view is looked up by id; every slot holds either the root or the include.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    public final FrameLayout container;
    public RefreshLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RefreshLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, so invalidateAll below uses 0x2, the bit just above it.
        super(bindingComponent, root, 1
            , (RefreshListBaseBinding) bindings[1]
        );
        this.container = ( FrameLayout ) bindings[0];
        // The root in slot 0 has its mapping tag cleared.
        this.container.setTag(null);
        setRootTag(root);
        // Invalidation comes last, when the include field has already been set by the base
        // constructor.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        refreshLayout.setLifecycleOwner(lifecycleOwner);
    }

    // True while this binding or the included refresh layout still has unbound changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; if the include has pending work, this binding reports pending
        // too.
        if (this.refreshLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks this binding and the included refresh layout dirty, then schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include before requestRebind means one scheduled pass covers both
        // bindings.
        this.refreshLayout.invalidateAll();
        requestRebind();
    }

    // Clears the dirty flags and lets the included refresh layout bind.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        // Runs the include's pending bindings synchronously, after this binding's flags are
        // already reset.
        this.executeBindingsOn(refreshLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never request a rebind from here.
        return false;
    }
}
