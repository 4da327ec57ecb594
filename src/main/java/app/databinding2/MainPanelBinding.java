/*
 * Binds a main panel layout whose root LinearLayout holds an included tool_bar and five tagged
 * views, then hands them to ConstraintsBinding. mapBindings fills a seven-slot array: slot 0 the
 * root, slot 1 the included toolbar, and slots 2 to 6 the views listed in viewIds. The inherited
 * toolBar binding is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this binding, whose own state is a single dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import com.obnotro.jojorlite.R;

public class MainPanelBinding extends ConstraintsBinding {

    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(7);
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Include group 0 belongs to the root and places the tool_bar include in slot 1.
        includes.setIncludes(0, new String[] {"tool_bar"}, new int[] {1}, new int[] {R.layout.tool_bar});
        viewIds = new SparseIntArray();
        // tv_login takes slot 6 and the four view_* rows take slots 2 to 5.
        viewIds.put(R.id.tv_login, 6);
        viewIds.put(R.id.view_privacy, 3);
        viewIds.put(R.id.view_language, 2);
        viewIds.put(R.id.view_service, 4);
        viewIds.put(R.id.view_about, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // dirty bits of this binding
    public long mDirtyFlags = -1L;

    public MainPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private MainPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order: the toolbar from slot 1, then
        // tv_login from slot 6, view_about from slot 5, and slots 2, 3 and 4.
        super(bindingComponent, root, 1
            , (ToolBarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes last because invalidateAll dereferences toolBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the next bit after local field id 0.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well makes a full refresh reach the included layout, not
        // only this flag.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // The toolbar is checked outside the lock, after this binding's own flag.
            if (toolBar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included toolbar gets the same owner as this binding.
        toolBar.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
        	// Cleared before the toolbar runs and under the same lock as invalidateAll, so a later
        	// invalidation stays set.
        	mDirtyFlags = 0L;;
        }
        // Runs the included toolbar's pending work.
        executeBindingsOn(toolBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing here marks the binding dirty.
        return false;
    }
}
