/*
 * Binds the refresh list layout, whose root is the SmartRefreshLayout itself. mapBindings fills
 * two slots, slot 0 the root and slot 1 the RecyclerView, and both go to RefreshListBaseBinding,
 * so there is no separate rootLayout field. The only state is the dirty flag that invalidateAll
 * sets and executeBindings clears; there are no variables, observable fields or nested bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import com.obnotro.jojorlite.R;

public class RefreshListBinding extends RefreshListBaseBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only the RecyclerView needs an id entry, because the root always takes slot 0.
        viewIds.put(R.id.recyclerView, 1);
    }
    // dirty bits of this binding
    public long mDirtyFlags = -1L;

    public RefreshListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root and the list; the include table is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }
    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // refreshLayout is the root and was assigned by the base constructor, so this clears the
        // root's marker tag through that field.
        this.refreshLayout.setTag(null);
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
