package app.databinding2;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.jojorlite.views.widgets.CustomViews;
import com.obnotro.jojorlite.views.widgets.EmoticonsKeyBoardView;
import com.obnotro.jojorlite.views.widgets.GiftLayout;

/**
 * Concrete binding for the gift panel root. It has 17 mapped views and no includes.
 */
public class GiftPanelImplBinding extends GiftPanelBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must line up with the casts in the private constructor. The root takes
        // slot 0, so mapped ids use 1–17.
        sViewsWithIds.put(2131231129, 1);
        sViewsWithIds.put(2131231368, 2);
        sViewsWithIds.put(2131231304, 3);
        sViewsWithIds.put(2131231022, 4);
        sViewsWithIds.put(2131231430, 5);
        sViewsWithIds.put(2131231035, 6);
        sViewsWithIds.put(2131231031, 7);
        sViewsWithIds.put(2131231039, 8);
        sViewsWithIds.put(2131231099, 9);
        sViewsWithIds.put(2131231021, 10);
        sViewsWithIds.put(2131231036, 11);
        sViewsWithIds.put(2131231029, 12);
        sViewsWithIds.put(2131231098, 13);
        sViewsWithIds.put(2131231109, 14);
        sViewsWithIds.put(2131231453, 15);
        sViewsWithIds.put(2131230940, 16);
        sViewsWithIds.put(2131231080, 17);
    }

    /**
     * All bits set, so the binding counts as dirty until e() runs.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public GiftPanelImplBinding(DataBindingComponent bindingComponent, View root) {
        // Pre-collect all view indices so the actual View objects are resolved within bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private GiftPanelImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the super constructor's parameters, not slot order. For example, slot
        // 16 is cast to GiftLayout and slot 10 to iconOne. Slot 5 feeds the unused spare
        // parameter.
        super(bindingComponent, root, 0, (GiftLayout) bindings[16], (ImageView) bindings[10],
                (ImageView) bindings[4], (ImageView) bindings[12], (ImageView) bindings[7], (ImageView) bindings[6],
                (ImageView) bindings[11], (ImageView) bindings[8], (CustomViews) bindings[17],
                (RelativeLayout) bindings[13], (LinearLayout) bindings[9], (RecyclerView) bindings[14],
                (RelativeLayout) bindings[1], (Switch) bindings[3], (TextView) bindings[2], (TextView) bindings[5],
                (EmoticonsKeyBoardView) bindings[15]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root lets the binding be looked up again from its view.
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
            // The single flag bit is 1 because this layout has no includes.
            mDirtyFlags = 1L;
        }
        requestRebind();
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
