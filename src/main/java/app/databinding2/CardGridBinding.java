/*
 * Binds a layout with no variables by mapping six id'd views plus the root into seven slots and
 * handing them to CardPairBinding. Construction runs mapBindings, casts each slot to its view
 * type, tags the root and invalidates. executeBindings then only resets the dirty flag.
 * hasPendingBindings reports whether that reset has happened since the last invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.obnotro.jojorlite.R;

public class CardGridBinding extends CardPairBinding {

    /**
     * The ids take slots 1 through 6, so mapBindings is asked for 7 slots, with slot 0 as the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_fb_login, 1);
        sViewsWithIds.put(R.id.view_go_login, 2);
        sViewsWithIds.put(R.id.btm_lay, 3);
        sViewsWithIds.put(R.id.tv_skip, 4);
        sViewsWithIds.put(R.id.tv_clause, 5);
        sViewsWithIds.put(com.obnotro.jojorlite.R.id.top_view, 6);
    }

    /**
     * All bits set, so the binding counts as dirty until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public CardGridBinding(DataBindingComponent bindingComponent, View root) {
        // Pre-collect all view indices so the actual View objects are resolved within bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CardGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the unused btmLay parameter. Slot 5 becomes tvClause and slot 4 becomes
        // tvSkip.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (TextView) bindings[5],
                (TextView) bindings[4], (FrameLayout) bindings[1], (FrameLayout) bindings[2], (View) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so the library can find it from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is 1 << 0, the invalidate bit for a binding created with no local fields.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything, since executeBindings reads no
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
