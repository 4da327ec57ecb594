/*
 * Binds a leader board layout. mapBindings fills an eight-slot array: slot 0 the root
 * ConstraintLayout, slots 1 to 3 three copies of the same included head layout, and slots 4 to 7
 * the text views in viewIds. The constructor hands these to LeaderBoardBaseBinding. A single dirty
 * flag is kept in step with the three head bindings: invalidateAll marks all of them,
 * hasPendingBindings asks all of them, executeBindings clears the flag and runs each head, and
 * setLifecycleOwner reaches every head.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import com.obnotro.jojorlite.R;

public class LeaderBoardBinding extends LeaderBoardBaseBinding {

    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Include group 0 belongs to the root and puts three copies of
        // include_leader_board_other_head into slots 1, 2 and 3, one per index in the int array.
        includes.setIncludes(0, new String[] {"include_leader_board_other_head", "include_leader_board_other_head", "include_leader_board_other_head"}, new int[] {1, 2, 3}, new int[] {R.layout.include_leader_board_other_head, R.layout.include_leader_board_other_head, R.layout.include_leader_board_other_head});
        viewIds = new SparseIntArray();
        // The four text views take slots 4 to 7, after the include slots.
        viewIds.put(R.id.tv_end, 6);
        viewIds.put(R.id.tv_middle, 5);
        viewIds.put(R.id.tv_star, 4);
        viewIds.put(R.id.textView, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty bits of this binding
    public long mDirtyFlags = -1L;

    public LeaderBoardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers the root, three heads and four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private LeaderBoardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Heads are passed in reverse slot order, so firstHead comes from slot 3 and thirdHead
        // from slot 1; local field count is 3.
        super(bindingComponent, root, 3
            , (RoundedImageListBinding) bindings[3]
            , (RoundedImageListBinding) bindings[2]
            , (RoundedImageListBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every head field is set, because invalidateAll dereferences all three.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, just past local field ids 0, 1 and 2.
                mDirtyFlags = 0x8L;
        }
        thirdHead.invalidateAll();
        secondHead.invalidateAll();
        firstHead.invalidateAll();
        // Schedules a pass after all three heads have been invalidated.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Heads are checked outside the lock in third, second, first order; the first with
            // pending work ends the check with true.
            if (thirdHead.hasPendingBindings()) {
                return true;
            }
            if (secondHead.hasPendingBindings()) {
                return true;
            }
            if (firstHead.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner owner) {
        // The owner is set on this binding first and then on each head.
        super.setLifecycleOwner(owner);
        thirdHead.setLifecycleOwner(owner);
        secondHead.setLifecycleOwner(owner);
        firstHead.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
        	// Cleared under the same lock invalidateAll uses, so an invalidation arriving while
        	// the heads run stays set for the next pass.
        	mDirtyFlags = 0L;;
        }
        // Each head's pending work runs in third, second, first order.
        executeBindingsOn(thirdHead);
        executeBindingsOn(secondHead);
        executeBindingsOn(firstHead);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so true is returned for every id and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never mark this binding dirty.
        return false;
    }
}
