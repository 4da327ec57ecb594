/*
 * Binds a layout to EditBaseBinding's fields: a LinearLayout root, an included tool_bar, an
 * EditText with id et_about and a count TextView. mapBindings fills four slots from the view tree.
 * The private constructor casts them into the parent's parameters, clears the root's tag, attaches
 * this binding to the root and invalidates. With no variables of its own, the binding keeps one
 * dirty bit and passes invalidation, pending checks, lifecycle owner and execution on to the
 * included toolbar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.obnotro.jojorlite.R;

public class EditToolBarBinding extends EditBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_about, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public EditToolBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EditToolBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order is editText, toolBar, tvCount, so the slots are taken as 2, 1, 3; the
        // leading 1 is the count of included layouts.
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (ToolBarLayoutBinding) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings found the root by its layout tag; clearing that tag drops the marker, and
        // setRootTag then attaches this binding to the root view so it can be looked up from the
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is 1 << 1, the bit just above the single local field.
                mDirtyFlags = 0x2L;
        }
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
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included toolbar observe with the same lifecycle as this
        // binding.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
