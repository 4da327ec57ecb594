package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obnotro.jojorlite.R;

/**
 * Call details binding; slot 1 is the tool bar include
 * and slots 2 to 15 are views found by id.
 */
public class ToolBarPreviewBinding extends RoundedImageDetailBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: the root, the include and ids 2 through 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.result_failed, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.creative_title, 6);
        sViewsWithIds.put(R.id.title_view, 7);
        sViewsWithIds.put(R.id.like, 8);
        sViewsWithIds.put(R.id.title_liked, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.positive, 11);
        sViewsWithIds.put(R.id.unlike, 12);
        sViewsWithIds.put(R.id.title_liked_source, 13);
        sViewsWithIds.put(R.id.result_comment, 14);
        sViewsWithIds.put(R.id.attitude_source, 15);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public ToolBarPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ToolBarPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is positional against the base constructor. For example, slot 3 becomes
        // avatarImage, slot 14 callIcon and slot 13 the LinearLayout callButton, while slots 8,
        // 12, 2 and 10 are passed but dropped.
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (RoundedImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[10]
            , (ToolBarLayoutBinding) bindings[1]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
        );
        this.rootLayout = ( ConstraintLayout ) bindings[0];
        // Clearing the tag stops the root from being mistaken for a bound child view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded because the include does not inherit it.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    // True while this binding or the included tool bar still has unbound changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks this binding and the included tool bar dirty, then schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With one local field, 0x2 is the binding-wide bit.
            mDirtyFlags = 0x2L;
        }
        // The include is marked first so the same pass rebinds it.
        this.toolBar.invalidateAll();
        requestRebind();
    }

    // Clears the dirty flags and lets the included tool bar bind.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        this.executeBindingsOn(toolBar);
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
