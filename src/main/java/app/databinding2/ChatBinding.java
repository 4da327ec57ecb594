/*
 * Binds the chat layout. mapBindings scans the inflated tree into an eight-slot array, and the
 * constructor picks views and two included layouts out of fixed slots and passes them to
 * ChatBaseBinding. A single dirty-flag word tracks whether a pass is pending: invalidateAll sets
 * it and also invalidates the toolbar and refresh-list bindings, while executeBindings clears it
 * and then runs those two nested bindings. Lifecycle owners are forwarded to both nested bindings,
 * and the binding declares no variables and watches no observable fields of its own.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import com.obnotro.jojorlite.R;

public class ChatBinding extends ChatBaseBinding {

    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Include groups 0 and 1 belong to slot 0 and slot 1 respectively, the root and
        // the untagged LinearLayout, within an 8-entry array.
        includes.setIncludes(0, new String[] {"chat_tool_bar"}, new int[] {2}, new int[] {R.layout.chat_tool_bar});
        // Group 1 puts the refresh_layout include in slot 3, which the constructor casts to
        // RefreshListBaseBinding; chat_tool_bar likewise lands in slot 2.
        includes.setIncludes(1, new String[] {"refresh_layout"}, new int[] {3}, new int[] {R.layout.refresh_layout});
        viewIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; for example effectsLayout
        // lands in slot 6, which becomes giftLayout, and viewReplay in slot 7, which becomes
        // emoticonsKeyboard.
        viewIds.put(R.id.viewReplay, 7);
        viewIds.put(R.id.lv_coin_tips, 4);
        viewIds.put(R.id.iv_close, 5);
        viewIds.put(R.id.effectsLayout, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    // dirty bits of this binding
    public long mDirtyFlags = -1L;

    /**
     * The size 8 covers slots 0 through 7: root, content layout, two includes and the four views
     * in viewIds.
     */
    public ChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves field ids 0 and 1, so the invalidate-all bit used below is
        // the next one, 0x4.
        super(bindingComponent, root, 2
            , (com.obnotro.jojorlite.views.widgets.GiftLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (RefreshListBaseBinding) bindings[3]
            , (ToolBarBaseBinding) bindings[2]
            , (com.obnotro.jojorlite.views.widgets.EmoticonsKeyBoardView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings relied on to find this view.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, because it dereferences chatToolBarBinding and
        // refreshBinding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, one past field ids 0 and 1; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x4L;
        }
        chatToolBarBinding.invalidateAll();
        refreshBinding.invalidateAll();
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Nested bindings are checked outside the lock; the first one with pending work ends
            // the check with true.
            if (chatToolBarBinding.hasPendingBindings()) {
                return true;
            }
            if (refreshBinding.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        chatToolBarBinding.setLifecycleOwner(owner);
        refreshBinding.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
        	// Clearing happens first and under the same lock invalidateAll uses, so an
        	// invalidateAll that arrives while the nested bindings run leaves the flag set for the
        	// next pass.
        	mDirtyFlags = 0L;;
        }
        // executeBindingsOn runs each nested binding's pending work, toolbar first, then the
        // refresh list.
        executeBindingsOn(chatToolBarBinding);
        executeBindingsOn(refreshBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so true is returned for every id and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }
}
