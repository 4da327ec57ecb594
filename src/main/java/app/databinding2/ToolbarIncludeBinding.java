/*
 * Binds a layout made of an included toolbar and one id'd text view, and keeps the two bindings in
 * step. The public constructor has mapBindings build the toolbar binding in slot 1 and find the
 * text view in slot 2. The private one passes them to ToolbarHostBinding with a local field count
 * of 1, tags the root and invalidates. Dirty checks, invalidation, binding passes and lifecycle
 * owner changes all cover this binding first and then the toolbar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.obnotro.jojorlite.R;
import androidx.lifecycle.LifecycleOwner;

public class ToolbarIncludeBinding extends ToolbarHostBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Size 3 must equal the view count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Included layout names, their binding indexes and layout ids.
        sIncludes.setIncludes(0,
                new String[]{"tool_bar"},
                new int[]{1},
                new int[]{R.layout.tool_bar});
        // Only tv_version is found by id. The toolbar is reached through the include entry
        // instead, so it has no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 2);
    }

    /**
     * All bits set, so the binding counts as dirty until the first executeBindings() resets it.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ToolbarIncludeBinding(DataBindingComponent bindingComponent, View root) {
        // Pre-collect all view indices so the actual View objects are resolved within bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included toolbar's binding object, not a view, hence the cast to
        // ToolBarBaseBinding2.
        super(bindingComponent, root, 1, (ToolBarBaseBinding2) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolBar.setLifecycleOwner(owner);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 << 1, matching the local field count of 1 passed to the base constructor.
            mDirtyFlags = 2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The toolbar runs in the same pass, after this binding's flag is reset.
        executeBindingsOn(toolBar);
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
