/*
 * Concrete binding for a list item whose root linear layout holds a rounded image, two image
 * views, a constraint layout and two text views. The public constructor has mapBindings collect
 * them into seven slots, and the base constructor stores them. This class's constructor then
 * clears the root's tag, tags the root with this binding and invalidates. mDirtyFlags is the only
 * state: invalidateAll sets 0x1, executeBindings clears it and hasPendingBindings tests it, all
 * under synchronized(this).
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.obnotro.jojorlite.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class RoundedImageItemBinding extends RoundedImageListBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 6; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dot, 1);
        sViewsWithIds.put(R.id.result_failed, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.share, 4);
        sViewsWithIds.put(R.id.tag, 5);
        sViewsWithIds.put(R.id.title_view, 6);
    }

    /**
     * Every bit is set at the start, so the item counts as pending until its first bind.
     */
    public long mDirtyFlags = -1L;
    public RoundedImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RoundedImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the ConstraintLayout, which the base discards; slots 6 and 5 become nameText
        // and scoreText.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
        );
        // container is the base's field, filled from slot 0 during the super call, so it is
        // already set here; clearing its tag drops the marker mapBindings matched it by.
        this.container.setTag(null);
        // Lets the binding be retrieved later from the root view.
        setRootTag(root);
        invalidateAll();
    }

    // True while this binding still has unbound changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Read under the lock that invalidateAll and executeBindings also take.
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
            // Nothing is bound from variables, so clearing the flags ends the pass.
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
        // With no observed fields, a change report never triggers a rebind.
        return false;
    }
}
