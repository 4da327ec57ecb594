/*
 * Binds to ToolBarBaseBinding a toolbar layout whose root view is itself the Toolbar. mapBindings
 * fills ten slots, the root in slot 0 and nine views by id. The private constructor passes them in
 * the parent's order, so the root becomes the toolBar field. With no includes or variables, the
 * binding tracks a single dirty bit that invalidateAll sets and executeBindings clears.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obnotro.jojorlite.R;

public class ToolBarProfileBinding extends ToolBarBaseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_tool, 1);
        sViewsWithIds.put(R.id.iv_titleimg, 2);
        sViewsWithIds.put(R.id.lv_flag, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_flag, 5);
        sViewsWithIds.put(R.id.tv_flag, 6);
        sViewsWithIds.put(R.id.view_right, 7);
        sViewsWithIds.put(R.id.tv_right, 8);
        sViewsWithIds.put(R.id.iv_right, 9);
    }

    public ToolBarProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ToolBarProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order runs ivFlag, ivRight, ivTitleimg, lvFlag, lvTool, toolBar and so on,
        // hence slots 5, 9, 2, 3, 1, 0; slot 0 is both the root and the toolBar field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (RoundedImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (Toolbar) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[7]
            );
        // Because the root is the Toolbar, clearing toolBar's tag removes the root's layout tag
        // before setRootTag attaches this binding.
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With zero local fields, 0x1 is the invalidate-all bit.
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
