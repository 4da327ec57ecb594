/*
 * Concrete binding whose root constraint layout holds nine views found by id: four image views, a
 * rounded image and four text views. The public constructor has mapBindings fill ten slots. The
 * private constructor passes nine of them to the base in its parameter order, then clears the
 * root's tag, tags the root with this binding and invalidates. mDirtyFlags is the only state here:
 * invalidateAll sets 0x1, executeBindings clears it and hasPendingBindings reads it, each under
 * the instance lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obnotro.jojorlite.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for the incoming-call screen, activity_call.
 */
public class VideoItemBinding extends RoundedImageBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids occupy slots 1 to 9; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_select, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id.total_duration, 5);
        sViewsWithIds.put(R.id.video_duration, 6);
        sViewsWithIds.put(R.id.video_size, 7);
        sViewsWithIds.put(R.id.price_amount, 8);
        sViewsWithIds.put(R.id.iv_video, 9);
    }

    /**
     * All bits set at the start, so the binding is pending until its first bind.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout container;
    /**
     * Takes an already inflated root; mapBindings walks it to build the slot array used below.
     */
    public VideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private VideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional mapping into the base: slot 3 becomes avatarImage, 8 rejectButton, 9
        // acceptButton, 7 nameText and 4 priceText; the other slots are dropped by the base.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RoundedImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
        );
        // Slot 0 is the root; clearing its tag drops the marker mapBindings matched it by.
        this.container = ( ConstraintLayout ) bindings[0];
        this.container.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        // Called after all fields are assigned, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    // True while this binding still has unbound changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock keeps this read consistent with writes from invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks this binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With zero local fields, 0x1 is the invalidate-all bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so clearing the flags completes the pass.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }
}
