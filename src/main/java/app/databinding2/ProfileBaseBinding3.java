/*
 * Abstract binding for a profile screen that exposes the header image, app bar, toolbar, status
 * bar placeholder, profile text views, a gender widget and a nested binding for an included bottom
 * menu. The subclass maps the layout and passes each view in by position, so the constructor's
 * parameter order must match the order of the subclass's casts.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obnotro.jojorlite.views.widgets.GenderView;
import com.obnotro.jojorlite.views.widgets.StatusBarViewPlaceHolder;

public abstract class ProfileBaseBinding3 extends ViewDataBinding {
  public final ImageView appBarImage;

  public final AppBarLayout appBar;

  /**
   * Included-layout binding; when it is non-null, the constructor registers this binding as its
   * container.
   */
  public final ProfileHeaderBinding bottomMenu;

  public final ImageView ivTool;

  public final StatusBarViewPlaceHolder statusBar;

  public final Toolbar toolBar;

  public final TextView tvAboutMe;

  public final TextView tvCountry;

  public final TextView tvFansCount;

  public final GenderView genderView;

  public final TextView tvName;

  public final TextView tvOffic;

  /**
   * Arguments are positional; two views of the same type, such as the many TextViews, would be
   * swapped silently if they were reordered.
   */
  public ProfileBaseBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appBarImage, AppBarLayout appBar, ProfileHeaderBinding bottomMenu,
      ImageView ivTool, TextView lvFan, NestedScrollView nestScrollView,
      StatusBarViewPlaceHolder statusBar, Toolbar toolBar, TextView tvAbout,
      TextView tvAboutMe, TextView tvCountry, TextView tvFans, TextView tvFansCount,
      GenderView genderView, TextView tvName, TextView tvOffic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarImage = appBarImage;
    this.appBar = appBar;
    this.bottomMenu = bottomMenu;
    // register this binding as the container of the included one
    if (bottomMenu != null) {
      setContainedBinding(bottomMenu);
    }
    this.ivTool = ivTool;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvAboutMe = tvAboutMe;
    this.tvCountry = tvCountry;
    this.tvFansCount = tvFansCount;
    this.genderView = genderView;
    this.tvName = tvName;
    this.tvOffic = tvOffic;
  }
}
