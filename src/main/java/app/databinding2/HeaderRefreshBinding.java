/*
 * Binds a LinearLayout root holding two includes, chat_tool_bar and refresh_layout, to
 * HeaderBaseBinding's two binding fields. Because sViewsWithIds is null, mapBindings fills only
 * the root and the two include slots of a three-slot array. Each lifecycle call here acts on this
 * binding first and then on both includes in a fixed order: the chat toolbar first and the refresh
 * list second.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.obnotro.jojorlite.R;

public class HeaderRefreshBinding extends HeaderBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the includes land in slots 1 and 2 in the order their names are
        // listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"chat_tool_bar", "refresh_layout"},
            new int[] {1, 2},
            new int[] {R.layout.chat_tool_bar,
                R.layout.refresh_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public HeaderRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HeaderRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per include; the parent takes refreshLayout before chatToolBar, so
        // slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, 2
            , (RefreshListBaseBinding) bindings[2]
            , (ToolBarBaseBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is 1 << 2, the bit just above those for the two local fields, standing for
                // invalidate-all.
                mDirtyFlags = 0x4L;
        }
        chatToolBar.invalidateAll();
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
        // Pending work in either include makes the whole header binding pending, even when its own
        // flags are zero.
        if (chatToolBar.hasPendingBindings()) {
            return true;
        }
        if (refreshLayout.hasPendingBindings()) {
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
        chatToolBar.setLifecycleOwner(lifecycleOwner);
        refreshLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes execute, so a rebind requested during their
            // execution is kept as new pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(chatToolBar);
        executeBindingsOn(refreshLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
