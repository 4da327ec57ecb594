/*
 * Stores 18 of the 24 views its constructor receives as final public fields. They belong to a
 * layout with an app bar, a toolbar, a status-bar spacer, text counters, a gift list and an
 * included header. The included part arrives as a ProfileHeaderBinding rather than a view. The
 * constructor links it as a child binding, so rebind requests from the header go through this
 * binding.
 */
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

public abstract class ProfileBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ImageView ivTool;
    public final LinearLayout lvCoins;
    public final LinearLayout lvVideoView;
    public final LinearLayout lvViewGift;
    public final RecyclerView recyclerViewGift;
    public final RoundedImageView ivVideo;
    public final StatusBarViewPlaceHolder statusBar;
    public final TextView tvOffic;
    public final Toolbar toolBar;
    public final TextView tvCoins;
    public final TextView tvName;
    public final TextView tvGifts;
    public final GenderView genderView;
    public final TextView tvFansCount;
    public final TextView tvAboutMe;
    public final TextView tvCountry;
    /**
     * bottomMenu is a whole binding, not a view; its own fields give access to the included
     * layout's views.
     */
    public final ProfileHeaderBinding bottomMenu;

    /**
     * Arguments are positional. bannerView, lvFan, lvVideo, nestScrollView,
     * tvAbout and tvFans are accepted but never stored.
     */
    public ProfileBinding(Object obj, View view, int i,
            AppBarLayout appBar, BannerViewPager bannerView, ProfileHeaderBinding bottomMenu,
            ImageView ivTool, RoundedImageView ivVideo, LinearLayout lvCoins,
            TextView lvFan, FrameLayout lvVideo, LinearLayout lvVideoView, LinearLayout lvViewGift,
            NestedScrollView nestScrollView, RecyclerView recyclerViewGift, StatusBarViewPlaceHolder statusBar,
            Toolbar toolBar, TextView tvAbout, TextView tvAboutMe, TextView tvCoins,
            TextView tvCountry, TextView tvFans, TextView tvFansCount,
            GenderView genderView, TextView tvGifts, TextView tvName, TextView tvOffic) {
        // Fields are assigned in a different order from the parameters. Each assignment matches by
        // name, so the order here has no effect.
        super(obj, view, i);
        this.appBar = appBar;
        this.bottomMenu = bottomMenu;
        // A null header is allowed: the field stays null and no child link is made, so code using
        // bottomMenu must check for null in that case.
        if (bottomMenu != null) {
            setContainedBinding(bottomMenu);
        }
        this.ivTool = ivTool;
        this.lvCoins = lvCoins;
        this.ivVideo = ivVideo;
        this.statusBar = statusBar;
        this.toolBar = toolBar;
        this.tvCountry = tvCountry;
        this.tvAboutMe = tvAboutMe;
        this.tvCoins = tvCoins;
        this.tvFansCount = tvFansCount;
        this.genderView = genderView;
        this.tvGifts = tvGifts;
        this.tvName = tvName;
        this.tvOffic = tvOffic;
        this.lvVideoView = lvVideoView;
        this.lvViewGift = lvViewGift;
        this.recyclerViewGift = recyclerViewGift;
    }

}
