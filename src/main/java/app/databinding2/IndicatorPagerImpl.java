/*
 * Concrete binding for a layout whose root linear layout contains a ViewPager2, an indicator, an
 * indicator panel and two text views. The public constructor has mapBindings collect them by id
 * into six slots. The private constructor passes them positionally to the base, tags the root and
 * invalidates. The only state is mDirtyFlags: invalidateAll sets it to 0x1, executeBindings clears
 * it and hasPendingBindings tests it, each inside synchronized(this).
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.obnotro.jojorlite.R;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

public class IndicatorPagerImpl extends IndicatorPagerBinding  {

    /**
     * Slot numbers start at 1 because mapBindings places the root in slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.indicator_view, 2);
        sViewsWithIds.put(R.id.indicator_panel, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.submitting, 5);
    }

    /**
     * All bits are set at the start, so hasPendingBindings returns true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public IndicatorPagerImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * Receives the array from mapBindings. Slots 2, 3 and 1 become indicator, indicatorPanel and
     * pager, in the base's parameter order.
     */
    private IndicatorPagerImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (the coin count) is passed as the base's titleView parameter and slot 5 (the
        // recharge button) as submitting.
        super(bindingComponent, root, 0
            , (IndicatorView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ViewPager2) bindings[1]
        );
        // The root comes from slot 0; clearing its tag drops the marker mapBindings matched it by.
        this.rootLayout = ( LinearLayout ) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Called only after all fields are set, so the scheduled pass never sees a half-built
        // binding.
        invalidateAll();
    }

    // True while this binding still has unbound changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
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
            // With no local fields, bit 0 (0x1) is the invalidate-all bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so resetting the flags completes the pass.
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
        // No observables are registered (local field count 0), so a field change never triggers a
        // rebind.
        return false;
    }
}
