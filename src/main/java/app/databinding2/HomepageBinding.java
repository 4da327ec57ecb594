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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obnotro.jojorlite.views.widgets.GenderView;
import com.obnotro.jojorlite.views.widgets.StatusBarViewPlaceHolder;
import com.zhpan.bannerview.BannerViewPager;

/**
 * The largest layout: an include in slot 1 and 23 id-mapped views in slots 2 to 24, for 25 slots
 * in all.
 */
public class HomepageBinding extends ProfileBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The count 25 here must match the mapBindings length below.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_homepage_menu"},
            new int[] {1},
            new int[] {2131427384});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230827, 2);
        sViewsWithIds.put(2131230836, 3);
        sViewsWithIds.put(2131231341, 4);
        sViewsWithIds.put(2131231050, 5);
        sViewsWithIds.put(2131231295, 6);
        sViewsWithIds.put(2131231161, 7);
        sViewsWithIds.put(2131231410, 8);
        sViewsWithIds.put(2131231415, 9);
        sViewsWithIds.put(2131231379, 10);
        sViewsWithIds.put(2131231394, 11);
        sViewsWithIds.put(2131231389, 12);
        sViewsWithIds.put(2131231388, 13);
        sViewsWithIds.put(2131231092, 14);
        sViewsWithIds.put(2131231089, 15);
        sViewsWithIds.put(2131231374, 16);
        sViewsWithIds.put(2131231363, 17);
        sViewsWithIds.put(2131231364, 18);
        sViewsWithIds.put(2131231103, 19);
        sViewsWithIds.put(2131231398, 20);
        sViewsWithIds.put(2131231212, 21);
        sViewsWithIds.put(2131231102, 22);
        sViewsWithIds.put(2131231101, 23);
        // This id comes from a library's R class, not from the app, and it still maps to slot 24.
        sViewsWithIds.put(R.id.iv_video, 24);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public HomepageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 25: the root plus one include plus 23 ids, so 1 + 1 + 23 = 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private HomepageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's parameters, not the slot numbers; each cast must
        // match the view type in that slot.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (BannerViewPager) bindings[3]
            , (ProfileHeaderBinding) bindings[1]
            , (ImageView) bindings[5]
            , (RoundedImageView) bindings[24]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[14]
            , (FrameLayout) bindings[23]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[19]
            , (NestedScrollView) bindings[7]
            , (RecyclerView) bindings[21]
            , (StatusBarViewPlaceHolder) bindings[6]
            , (Toolbar) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (GenderView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is kept for the included header, so this binding's own flag is 0x2.
                mDirtyFlags = 0x2L;
        }
        // The included header binding is invalidated along with this one so they stay in step.
        viewHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the header makes the whole binding pending.
        if (viewHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner.
        viewHeader.setLifecycleOwner(lifecycleOwner);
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
        // The header's bindings run right after this binding clears its own flags.
        executeBindingsOn(viewHeader);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
