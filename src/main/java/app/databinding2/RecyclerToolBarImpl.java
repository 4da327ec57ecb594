/*
 * Concrete binding for a linear-layout root that includes the tool bar layout and holds a title
 * view and a recycler view. The public constructor has mapBindings fill four slots from the
 * include table and the id table. The private constructor hands them to the base, tags the root
 * and invalidates. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each
 * act on this binding and then on the included tool bar. The include is therefore invalidated,
 * queried, bound and given an owner together with its parent.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.obnotro.jojorlite.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerToolBarImpl extends RecyclerToolBarBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the slot count. setIncludes(0, ...) records that the root in slot 0
        // contains the "tool_bar" include, bound into slot 1 and inflated from R.layout.tool_bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids start at 2 because slot 1 is taken by the include.
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public RecyclerToolBarImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: root, tool bar include, title view and recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerToolBarImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field; invalidateAll below uses 0x2, the bit just above that field (1
        // << 1).
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (ToolBarLayoutBinding) bindings[1]
            , (TextView) bindings[2]
        );
        // Slot 0 is the root; its tag is cleared once it has been mapped.
        this.container = ( LinearLayout ) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    // True while this binding or the included tool bar still has unbound changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; a pending include counts as pending for the whole binding.
        if (this.toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks this binding and the included tool bar dirty, then schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind, so the scheduled pass finds it dirty
        // too.
        this.toolBar.invalidateAll();
        requestRebind();
    }

    // Clears the dirty flags and lets the included tool bar bind.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the include binds, so a change that arrives during
            // binding sets a new flag instead of being wiped.
            mDirtyFlags = 0x0L;
        }
        this.executeBindingsOn(toolBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes reported here never mark this binding dirty.
        return false;
    }
}
