/*
 * Concrete profile-screen binding: static tables give the included bottom menu slot 1 and each
 * view with an id a slot from 2 to 16. Mapping fills a 17-entry array from the inflated root, and
 * the constructor casts each slot into the base fields. Lifecycle owner, invalidation, pending
 * checks and binding passes are all forwarded to the bottom menu, while this binding's own state
 * is a single dirty flag.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.obnotro.jojorlite.R;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.obnotro.jojorlite.views.widgets.GenderView;
import com.obnotro.jojorlite.views.widgets.StatusBarViewPlaceHolder;

public class ProfileBinding4 extends ProfileBaseBinding3  {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are 17 slots: 0 is the coordinator root, 1 is the included menu binding, and 2 to 16
    // are the views listed below; the include sits directly under the root (index 0).
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(
        0, new String[] {"bottom_homepage_menu"},
        new int[] {1},
        new int[] {R.layout.bottom_homepage_menu});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 2);
    sViewsWithIds.put(R.id.app_bar_image, 3);
    sViewsWithIds.put(R.id.tool_bar, 4);
    sViewsWithIds.put(R.id.iv_tool, 5);
    sViewsWithIds.put(R.id.status_bar, 6);
    sViewsWithIds.put(R.id.nestScrollView, 7);
    sViewsWithIds.put(R.id.tv_name, 8);
    sViewsWithIds.put(R.id.tv_offic, 9);
    sViewsWithIds.put(R.id.tv_country, 10);
    // The id is tv_gender, but the constructor casts this slot to GenderView, so the view in the
    // layout must be of that widget type.
    sViewsWithIds.put(R.id.tv_gender, 11);
    sViewsWithIds.put(R.id.tv_fans_count, 12);
    sViewsWithIds.put(R.id.tv_fans, 13);
    sViewsWithIds.put(R.id.lv_fan, 14);
    sViewsWithIds.put(R.id.tv_about, 15);
    sViewsWithIds.put(R.id.tv_about_me, 16);
  }
  public long dirtyFlags = -1L;
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  public ProfileBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ProfileBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor's parameters, not the slot numbers: for example, slot
    // 3 (app_bar_image) comes before slot 2 (appbar), and slot 14 (lv_fan) is passed as a
    // TextView.
    super(bindingComponent, root, 1
        , (ImageView) bindings[3]
        , (AppBarLayout) bindings[2]
        , (ProfileHeaderBinding) bindings[1]
        , (ImageView) bindings[5]
        , (TextView) bindings[14]
        , (NestedScrollView) bindings[7]
        , (StatusBarViewPlaceHolder) bindings[6]
        , (Toolbar) bindings[4]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[10]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (GenderView) bindings[11]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included menu observes with the same owner as this binding.
    bottomMenu.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    executeBindingsOn(bottomMenu);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this binding sets; any non-zero value makes hasPendingBindings()
        // report true.
        dirtyFlags = 0x2L;
    }
    bottomMenu.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (bottomMenu.hasPendingBindings()) {
      return true;
    }
    return false;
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
