/*
 * Concrete binding for a layout whose root linear layout holds a recycler view, a title text view
 * and an image view. The public constructor has mapBindings find those views by id and put them in
 * a four-slot array. The private constructor passes them to the base, tags the root and marks
 * everything dirty. mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.obnotro.jojorlite.R;
import androidx.recyclerview.widget.RecyclerView;

public class ImageRecyclerBinding extends ImageRecyclerTextBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so these ids take 1 to 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.image_view, 3);
    }

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll stores 0x1.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    /**
     * Takes a root that is already inflated; mapBindings walks that hierarchy to build the slot
     * array before the private constructor runs.
     */
    public ImageRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImageRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (image view), slot 1 (recycler view) and slot 2 (title view) are passed in the
        // base's parameter order; the local field count is 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
        );
        // Slot 0 is the layout root; clearing its tag removes the marker mapBindings matched it
        // by.
        this.container = ( LinearLayout ) bindings[0];
        this.container.setTag(null);
        // Stores this binding in the root view's tag so DataBindingUtil.getBinding(root) can
        // return it.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled bind sees a complete
        // object.
        invalidateAll();
    }

    // True while this binding still has unbound changes.
    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with invalidateAll and executeBindings running on
        // other threads.
        synchronized (this) {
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
            // With zero local fields, bit 0 (0x1, that is 1 << 0) is the invalidate-all bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variable is bound here, so clearing the flags is the whole bind pass.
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
        // Returning false means a reported field change never requests a rebind of this binding.
        return false;
    }
}
