/*
 * Binds a profile card layout. mapBindings fills five slots, slot 0 the root ConstraintLayout and
 * slots 1 to 4 the views named in viewIds, and the constructor hands slots 2, 4, 3 and 1 to
 * ProfileCardBaseBinding2 in that order. With no includes, variables or observable fields, the
 * only state is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.obnotro.jojorlite.R;

public class ProfileCardBinding2 extends ProfileCardBaseBinding2 {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Each view id maps to one slot; tv_position takes slot 1 and tv_coin slot 4.
        viewIds.put(R.id.tv_position, 1);
        viewIds.put(R.id.iv_avatar, 2);
        viewIds.put(R.id.tv_name, 3);
        viewIds.put(R.id.tv_coin, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty bits of this binding
    public long mDirtyFlags = -1L;

    public ProfileCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 0 through 4; the include table is null because the card has no
        // includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private ProfileCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: the avatar from slot 2, then tv_coin from
        // slot 4, tv_name from slot 3 and tv_position from slot 1.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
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
