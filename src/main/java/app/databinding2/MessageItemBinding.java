/*
 * Binds a message list item. mapBindings fills a thirteen-slot array, with slot 0 the root
 * ConstraintLayout and slots 1 to 12 the views named in viewIds, and the constructor feeds those
 * slots to MessageItemBaseBinding. No include table is used and no nested bindings exist, so
 * invalidateAll, hasPendingBindings and executeBindings touch only the one dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnotro.jojorlite.R;

import androidx.databinding.DataBindingComponent;

public class MessageItemBinding extends MessageItemBaseBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slot numbers, not the order of put calls, decide placement; for example time is
        // registered third yet takes slot 9.
        viewIds.put(R.id.iv_bg, 1);
        viewIds.put(R.id.iv_avatar, 2);
        viewIds.put(R.id.time, 9);
        viewIds.put(R.id.tv_name, 3);
        viewIds.put(R.id.tv_offic, 4);
        viewIds.put(R.id.tv_rid, 5);
        viewIds.put(R.id.tv_coin, 6);
        viewIds.put(R.id.coin, 7);
        viewIds.put(R.id.tv_time, 8);
        viewIds.put(R.id.tv_data, 10);
        viewIds.put(R.id.data, 11);
        viewIds.put(R.id.tv_call, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty bits of this binding
    public long mDirtyFlags = -1L;

    public MessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13 covers slots 0 through 12; the include table is null because the item has no
        // includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIds));
    }
    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order; for example, slot 7
        // supplies coin.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // The root is the only view this class keeps in a field of its own.
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        	// Clearing the flag is the whole pass; there is nothing else to evaluate.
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
