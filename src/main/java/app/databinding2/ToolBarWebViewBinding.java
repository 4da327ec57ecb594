/*
 * Concrete binding for a linear-layout root that includes the tool bar layout and holds a progress
 * bar and a web view. The public constructor has mapBindings fill four slots from the include and
 * id tables. The private constructor hands them to the base, tags the root and invalidates.
 * mDirtyFlags is guarded by the instance lock. Each of invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner also acts on the included tool bar after handling this
 * binding's own part.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import com.obnotro.jojorlite.R;
import androidx.lifecycle.LifecycleOwner;

public class ToolBarWebViewBinding extends ProgressWebViewBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the slots. The root in slot 0 contains the "tool_bar" include, bound
        // into slot 1 from R.layout.tool_bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
        // The ids use slots 2 and 3 because slot 1 holds the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public ToolBarWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: root, tool bar include, progress bar and web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolBarWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 1 and 3 go in the base's parameter order: progress bar, tool bar, web view. One
        // local field is declared, which matches the 0x2 invalidate-all bit.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[2]
            , (ToolBarLayoutBinding) bindings[1]
            , (WebView) bindings[3]
        );
        this.container = ( LinearLayout ) bindings[0];
        // Slot 0 is the root; its tag is cleared after mapping.
        this.container.setTag(null);
        setRootTag(root);
        // Runs last, once the tool bar field used by invalidateAll has been set by the base
        // constructor.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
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
        // Checked outside the lock; pending work in the tool bar makes this binding pending.
        if (this.toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks this binding and the included tool bar dirty, then schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With one local field, 0x2 (1 << 1) is the invalidate-all bit.
            mDirtyFlags = 0x2L;
        }
        // The tool bar is invalidated before requestRebind, so the single scheduled pass covers
        // it.
        this.toolBar.invalidateAll();
        requestRebind();
    }

    // Clears the dirty flags and lets the included tool bar bind.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        // Binds the tool bar synchronously after this binding's flags are reset, so changes
        // arriving meanwhile are not lost.
        this.executeBindingsOn(toolBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so a field change never requests a rebind.
        return false;
    }
}
