/*
 * Binds the homepage layout to the fields of ProfileBinding: a ConstraintLayout root with an app
 * bar, a banner pager, a toolbar, a scroll area, profile text rows, a gift list and a video area,
 * plus one included bottom_homepage_menu layout. mapBindings fills the slot array from the view
 * ids and the include. The private constructor casts each slot to the type ProfileBinding expects
 * and passes them in that class's parameter order, not in slot order. The binding has no
 * variables, so its dirty bit only means a rebind was requested, and each lifecycle method also
 * calls through to the inherited bottomMenu binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obnotro.jojorlite.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obnotro.jojorlite.views.widgets.GenderView;
import com.obnotro.jojorlite.views.widgets.StatusBarViewPlaceHolder;
import com.zhpan.bannerview.BannerViewPager;

public class HomepageBinding extends ProfileBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 25 slots: 0 is the root, 1 is the bottom_homepage_menu include inside it, and 2 to 24
        // are the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_homepage_menu"},
            new int[] {1},
            new int[] {R.layout.bottom_homepage_menu});
        // Each id maps to a fixed slot, and the casts in the private constructor depend on these
        // numbers, so renumbering one means changing its cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.banner_view, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.iv_tool, 5);
        sViewsWithIds.put(R.id.status_bar, 6);
        sViewsWithIds.put(R.id.nestScrollView, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_offic, 9);
        sViewsWithIds.put(R.id.tv_country, 10);
        sViewsWithIds.put(R.id.tv_gender, 11);
        sViewsWithIds.put(R.id.tv_fans_count, 12);
        sViewsWithIds.put(R.id.tv_fans, 13);
        sViewsWithIds.put(R.id.lv_fan, 14);
        sViewsWithIds.put(R.id.lv_coins, 15);
        sViewsWithIds.put(R.id.tv_coins, 16);
        sViewsWithIds.put(R.id.tv_about, 17);
        sViewsWithIds.put(R.id.tv_about_me, 18);
        sViewsWithIds.put(R.id.lv_view_gift, 19);
        sViewsWithIds.put(R.id.tv_gifts, 20);
        sViewsWithIds.put(R.id.recycler_view_gift, 21);
        sViewsWithIds.put(R.id.lv_video_view, 22);
        sViewsWithIds.put(R.id.lv_video, 23);
        sViewsWithIds.put(R.id.iv_video, 24);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public HomepageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private HomepageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single include. Arguments follow ProfileBinding's order: for example, the
        // RoundedImageView in slot 24 is the fifth argument and the include in slot 1 is the
        // third, so a view added to the layout needs both a slot here and a matching position
        // there.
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
        // The root is typed here as ConstraintLayout; a layout with a different root type would
        // fail this cast during construction.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit just above the one local field, marking invalidate-all.
                mDirtyFlags = 0x2L;
        }
        // The inherited bottomMenu binding is invalidated first, then this binding schedules its
        // own rebind.
        bottomMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in bottomMenu counts as pending for the whole homepage binding.
        if (bottomMenu.hasPendingBindings()) {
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
        // The owner is passed on so bottomMenu observes with the same lifecycle.
        bottomMenu.setLifecycleOwner(lifecycleOwner);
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
        // This binding has no expressions of its own, so executing it means clearing its flags and
        // then running bottomMenu's bindings.
        executeBindingsOn(bottomMenu);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
