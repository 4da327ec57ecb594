/*
 * Binds a layout that holds an included refresh list and a Switch. mapBindings fills three slots:
 * slot 0 the root LinearLayout, slot 1 the refresh_layout include and slot 2 the
 * switch_online_time view. The constructor passes slots 1 and 2 to SwitchBinding. The inherited
 * refreshLayout binding is invalidated, checked, given the lifecycle owner and executed together
 * with this binding's single dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import com.obnotro.jojorlite.R;

public class RefreshSwitchBinding extends SwitchBinding {

    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Include group 0 belongs to the root and places refresh_layout in slot 1.
        includes.setIncludes(0, new String[] {"refresh_layout"}, new int[] {1}, new int[] {R.layout.refresh_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.switch_online_time, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // dirty bits of this binding
    public long mDirtyFlags = -1L;

    public RefreshSwitchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root, the include and the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private RefreshSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field id 0, so the invalidate-all bit below is 0x2.
        super(bindingComponent, root, 1
            , (RefreshListBaseBinding) bindings[1]
            , (Switch) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes last because invalidateAll dereferences refreshLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the next bit after field id 0.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included list too makes a full refresh reach it, not only this flag.
        refreshLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // The included list is checked outside the lock, after this binding's own flag.
            if (refreshLayout.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included list gets the same owner as this binding.
        refreshLayout.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
        	// Cleared under the same lock as invalidateAll, so an invalidation during the nested
        	// pass stays set.
        	mDirtyFlags = 0L;;
        }
        // Runs the included list's pending work.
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
