/*
 * Binds an edit form whose layout includes a toolbar layout, so most methods act on both this
 * binding and the included toolbar binding. The public constructor lets mapBindings create the
 * toolbar binding in slot 1 and find the two id'd views. The private one hands them to
 * EditFormBinding with one local field. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each handle this binding and then forward to the toolbar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.obnotro.jojorlite.R;
import androidx.lifecycle.LifecycleOwner;

public class EditFormImplBinding extends EditFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Size 4 must equal the view count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Included layout names, their binding indexes and layout ids.
        sIncludes.setIncludes(0,
                new String[]{"tool_bar"},
                new int[]{1},
                new int[]{R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_about, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
    }

    /**
     * All bits set, so the binding counts as dirty until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public EditFormImplBinding(DataBindingComponent bindingComponent, View root) {
        // Pre-collect all view indices so the actual View objects are resolved within bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EditFormImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count passed to the base class. invalidateAll's value 2 is 1 <<
        // 1, one step above the 1 used by the bindings here that pass 0.
        super(bindingComponent, root, 1, (EditText) bindings[2], (ToolBarBaseBinding2) bindings[1],
                (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarding keeps the toolbar binding on the same lifecycle owner as this one.
        this.toolBar.setLifecycleOwner(owner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too, even when this
        // binding's own flag is clear.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The toolbar is invalidated as well, so its flags are dirty when executeBindingsOn
        // reaches it in the next pass.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // executeBindingsOn runs the toolbar's pending bindings as part of this same pass, after
        // this binding's flag is reset.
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
