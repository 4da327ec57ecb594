package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obnotro.jojorlite.views.widgets.GenderView;
import com.obnotro.jojorlite.views.widgets.StatusBarViewPlaceHolder;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Base binding for the profile screen: app bar, header include, images, text fields and a photo
 * list.
 */
public abstract class ProfileBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ImageView coverImage;
    public final LinearLayout actionLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout statsLayout;
    public final RecyclerView photoList;
    public final RoundedImageView avatarImage;
    public final StatusBarViewPlaceHolder statusPlaceholder;
    public final TextView likesText;
    public final Toolbar toolBar;
    public final TextView bioText;
    public final TextView fansText;
    public final TextView followText;
    public final GenderView genderView;
    public final TextView locationText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ProfileHeaderBinding viewHeader;

    /**
     * Arguments are positional. bannerViewPager, avatarIndicator, frameLayout, nestedScroll,
     * statsText and emptyText are accepted but never stored.
     */
    public ProfileBinding(Object obj, View view, int i,
            AppBarLayout appBar, BannerViewPager bannerViewPager, ProfileHeaderBinding profileHeader,
            ImageView coverImage, RoundedImageView avatarImage, LinearLayout actionLayout,
            TextView avatarIndicator, FrameLayout frameLayout, LinearLayout infoLayout, LinearLayout statsLayout,
            NestedScrollView nestedScroll, RecyclerView photoList, StatusBarViewPlaceHolder statusBarPlaceholder,
            Toolbar toolBar, TextView statsText, TextView subtitleText, TextView bioText,
            TextView titleText, TextView emptyText, TextView locationText,
            GenderView genderView, TextView followText, TextView fansText, TextView likesText) {
        super(obj, view, i);
        this.appBar = appBar;
        this.viewHeader = profileHeader;
        // The header is an included binding. It is linked back only when present, and null is
        // tolerated.
        if (profileHeader != null) {
            setContainedBinding(profileHeader);
        }
        this.coverImage = coverImage;
        this.actionLayout = actionLayout;
        this.avatarImage = avatarImage;
        this.statusPlaceholder = statusBarPlaceholder;
        this.toolBar = toolBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bioText = bioText;
        this.locationText = locationText;
        this.genderView = genderView;
        this.followText = followText;
        this.fansText = fansText;
        this.likesText = likesText;
        this.infoLayout = infoLayout;
        this.statsLayout = statsLayout;
        this.photoList = photoList;
    }

}
