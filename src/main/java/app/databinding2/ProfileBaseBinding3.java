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

/**
 * Base for the profile screen; it has one include, the bottom menu, and several header views.
 */
public abstract class ProfileBaseBinding3 extends ViewDataBinding {
  public final ImageView avatarImage;

  public final AppBarLayout appBar;

  public final ProfileHeaderBinding bottomMenu;

  public final ImageView coverImage;

  public final StatusBarViewPlaceHolder statusBarPlaceholder;

  public final Toolbar toolBar;

  public final TextView nicknameText;

  public final TextView bioText;

  public final TextView locationText;

  public final GenderView genderView;

  public final TextView followText;

  public final TextView followerText;

  /**
   * Some constructor arguments are not stored in fields, so those views are reached only through
   * the view tree.
   */
  public ProfileBaseBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, AppBarLayout appBar, ProfileHeaderBinding bottomMenu,
      ImageView coverImage, TextView giftCounter, NestedScrollView nestedScrollView,
      StatusBarViewPlaceHolder statusBarPlaceholder, Toolbar toolBar, TextView gridText,
      TextView nicknameText, TextView bioText, TextView settingIcon, TextView locationText,
      GenderView genderView, TextView followText, TextView followerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.appBar = appBar;
    this.bottomMenu = bottomMenu;
    // register this binding as the container of the included one
    if (bottomMenu != null) {
      setContainedBinding(bottomMenu);
    }
    this.coverImage = coverImage;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.toolBar = toolBar;
    this.nicknameText = nicknameText;
    this.bioText = bioText;
    this.locationText = locationText;
    this.genderView = genderView;
    this.followText = followText;
    this.followerText = followerText;
  }
}
