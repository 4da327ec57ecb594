/*
 * Binds an image preview layout whose root FrameLayout holds one image. mapBindings scans the tree
 * into two slots, slot 0 the root and slot 1 the view with id image, and the constructor passes
 * slot 1 to ImageBaseBinding. With no variables, observable fields or nested bindings, the only
 * state is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnotro.jojorlite.R;

import androidx.databinding.DataBindingComponent;

public class ImagePreviewBinding extends ImageBaseBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.image, 1);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;
    // dirty bits of this binding
    public long mDirtyFlags = -1L;

    public ImagePreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The include table is null because the layout has no includes; size 2 covers slots 0 and
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }
    private ImagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass once the root tag is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With local field count 0, bit 0 (0x1) serves as the invalidate-all bit.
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
        	// Clearing the flag is the whole pass, since there are no expressions or nested
        	// bindings to run.
        	mDirtyFlags = 0L;;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
