/*
 * Binds a ConstraintLayout root to the fields of ProfileHeaderBinding; the root holds chat, call
 * and follow containers, call and follow icons and a call label. mapBindings fills seven slots,
 * the root and six views by id, and the private constructor passes them in the parent's parameter
 * order. The binding has no includes and keeps one dirty bit, so invalidation and execution only
 * set and clear that bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.obnotro.jojorlite.R;

public class MineMenuBinding extends ProfileHeaderBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_chat, 1);
        sViewsWithIds.put(R.id.lv_call, 2);
        sViewsWithIds.put(R.id.iv_call, 3);
        sViewsWithIds.put(R.id.tv_call, 4);
        sViewsWithIds.put(R.id.lv_follow, 5);
        sViewsWithIds.put(R.id.iv_follow, 6);
    }

    public MineMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MineMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 goes first, followed by the icons from slots 3 and 6, the
        // LinearLayout from slot 2, the FrameLayouts from slots 1 and 5, and the label from slot
        // 4, matching the parent's parameter order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[4]
            );
        // rootLayout is not declared in this class; it is a field inherited from
        // ProfileHeaderBinding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No local fields, so the invalidate-all bit is 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
