/*
 * Binds a panel layout with no variables by locating seventeen id'd views plus the root and
 * passing them, cast to their view types, into GiftPanelBinding. The public constructor collects
 * 18 slots with mapBindings. The private one wires the base fields, clears and sets the root tags
 * and marks the binding dirty. executeBindings only clears that mark, so hasPendingBindings
 * returns true from construction until the first binding pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.obnotro.jojorlite.R;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.jojorlite.views.widgets.CustomViews;
import com.obnotro.jojorlite.views.widgets.EmoticonsKeyBoardView;
import com.obnotro.jojorlite.views.widgets.GiftLayout;

public class GiftPanelImplBinding extends GiftPanelBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot from 1 to 17, and slot 0 is the root, so the table plus the
        // root fill the 18 slots requested below. Changing a slot number here means changing the
        // matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mremote_container, 1);
        sViewsWithIds.put(R.id.tv_blur, 2);
        sViewsWithIds.put(R.id.switch_online_time, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.iv_messag, 6);
        sViewsWithIds.put(R.id.iv_gift, 7);
        sViewsWithIds.put(R.id.iv_pack, 8);
        sViewsWithIds.put(R.id.lv_setting, 9);
        sViewsWithIds.put(R.id.iv_camera, 10);
        sViewsWithIds.put(R.id.iv_mic, 11);
        sViewsWithIds.put(R.id.iv_follow, 12);
        sViewsWithIds.put(R.id.lv_message, 13);
        sViewsWithIds.put(R.id.message_recycler_view, 14);
        sViewsWithIds.put(R.id.viewReplay, 15);
        sViewsWithIds.put(R.id.effectsLayout, 16);
        sViewsWithIds.put(R.id.local_container, 17);
    }

    /**
     * All bits set, so the binding counts as dirty until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public GiftPanelImplBinding(DataBindingComponent bindingComponent, View root) {
        // Pre-collect all view indices so the actual View objects are resolved within bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private GiftPanelImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the super constructor's parameters, not slot order. For example, slot
        // 16 is cast to GiftLayout and slot 10 to ivCamera. Slot 2 feeds the unused tvBlur
        // parameter.
        super(bindingComponent, root, 0, (GiftLayout) bindings[16], (ImageView) bindings[10],
                (ImageView) bindings[4], (ImageView) bindings[12], (ImageView) bindings[7], (ImageView) bindings[6],
                (ImageView) bindings[11], (ImageView) bindings[8], (CustomViews) bindings[17],
                (RelativeLayout) bindings[13], (LinearLayout) bindings[9], (RecyclerView) bindings[14],
                (RelativeLayout) bindings[1], (Switch) bindings[3], (TextView) bindings[2], (TextView) bindings[5],
                (EmoticonsKeyBoardView) bindings[15]);
        // Slot 0 is the root RelativeLayout, which has no entry in the id table above.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding under the root view's binding tag, so later lookups from the view
        // return it.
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
            // 1 equals 1 << 0, the invalidate bit for a binding created with a local field count
            // of 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; no variable is stored because executeBindings reads none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
