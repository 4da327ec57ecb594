/*
 * Binds a tab panel layout whose root LinearLayout holds a tab bar and a FrameLayout container.
 * mapBindings fills three slots, slot 0 the root, slot 1 tab_layout and slot 2 container, and the
 * constructor passes slots 2 and 1 to TabBaseBinding. With no includes, variables or observable
 * fields, the only state is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnotro.jojorlite.R;

import androidx.databinding.DataBindingComponent;

public class TabPanelBinding extends TabBaseBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Ids tab_layout and container map to slots 1 and 2; slot 0 stays for the root.
        viewIds.put(R.id.tab_layout, 1);
        viewIds.put(R.id.container, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // dirty bits of this binding
    public long mDirtyFlags = -1L;

    public TabPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root and two views; the include table is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }
    private TabPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container from slot 2 comes first because the base constructor lists it before the
        // tab layout from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.flyco.tablayout.CommonTabLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With local field count 0, bit 0 (0x1) is the invalidate-all bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
        	// Clearing the flag is the whole pass.
        	mDirtyFlags = 0L;;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never requests a rebind.
        return false;
    }
}
