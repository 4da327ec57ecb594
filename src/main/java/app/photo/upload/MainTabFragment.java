/*
 * Hosts two child pages under a two-tab bar and switches between them by hiding and showing
 * fragments inside the container view. The first page and its tab title both depend on the stored
 * user's gender: 1 gives RegionRankFragment with the hot title, any other value or no user gives
 * PhoneListFragment with the users title; the second page is always FansFragment. The constructor
 * builds the page list once, initView builds the tabs and adds the selected page, and the tab
 * listener swaps pages afterwards.
 */
package app.photo.upload;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.activity.BaseFragment;
import app.databinding2.TabBaseBinding;
import app.store.AppPreferences;

import com.obnotro.jojorlite.R;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obnotro.jojorlite.entity.TabEntity;
import com.obnotro.jojorlite.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MainTabFragment extends BaseFragment<TabBaseBinding> {

  /**
   * Index matches tab position: 0 is the gender-dependent page, 1 is FansFragment.
   */
  public final List<Fragment> fragments;

  /**
   * Stays null until initView adds the first page; while null the tab listener changes only title
   * sizes, not pages.
   */
  public Fragment currentFragment;

  /**
   * Starts at 0 and is kept on the instance, so a rebuilt view reopens the tab last chosen.
   */
  public int selectedTab;

  @Override
  public void initView(View view, Bundle savedInstanceState) {
    ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    UserInfo info = AppPreferences.Companion.getInstance().getUserInfo();
    TabEntity entity;
    // Same gender test as the constructor, so the first tab's title matches the page put at index
    // 0.
    if (info != null && info.getGender() == 1) {
      String hotTitle = this.getString(R.string.hot);
      entity = new TabEntity(hotTitle, 0, 0, 6, null);
    } else {
      String userTitle = this.getString(R.string.users);
      entity = new TabEntity(userTitle, 0, 0, 6, null);
    }

    tabs.add(entity);
    String followedTitle = this.getString(R.string.followed);
    tabs.add(new TabEntity(followedTitle, 0, 0, 6, null));
    this.getBinding().tabLayout.setTabData(tabs);
    this.getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabReselect(int position) {
      }

      @Override
      public void onTabSelect(int position) {
        MainTabFragment host = MainTabFragment.this;
        // On an actual change the old title drops back to 18 sp and the new one grows to 20 sp;
        // choosing the same tab leaves sizes alone.
        if (host.selectedTab != position) {
          host.getBinding().tabLayout.getTitleView(MainTabFragment.this.selectedTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
          MainTabFragment.this.getBinding().tabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
          MainTabFragment.this.selectedTab = position;
        }

        MainTabFragment fragment = MainTabFragment.this;
        Fragment current = fragment.currentFragment;
        if (current != null) {
          Fragment target = fragment.fragments.get(position);
          // Selecting the page already shown makes no transaction.
          if (fragment.currentFragment != target) {
            fragment.currentFragment = target;
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            FragmentTransaction ft = childFragmentManager.beginTransaction();
            // A page's first visit adds it to the container; later visits only show it, so hidden
            // pages keep their views and state.
            if (!target.isAdded()) {
              ft.hide(current);
              ft.add(R.id.container, target);
              ft.commit();
            } else {
              ft.hide(current);
              ft.show(target);
              ft.commit();
            }

          }
        }
      }
    });
    CommonTabLayout tabLayout = this.getBinding().tabLayout;
    // Marks the remembered tab and gives its title the same 20 sp the listener uses for a selected
    // tab.
    tabLayout.setCurrentTab(this.selectedTab);
    this.getBinding().tabLayout.getTitleView(this.selectedTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
    FragmentManager childFragmentManager = this.getChildFragmentManager();
    FragmentTransaction ft = childFragmentManager.beginTransaction();
    // A rebuilt view finds pages still held or restored by the child manager; they go, so only
    // the page added below is shown.
    for (Fragment page : childFragmentManager.getFragments()) {
      ft.remove(page);
    }
    // Puts only the remembered tab's page in the container.
    ft.add(R.id.container, this.fragments.get(this.selectedTab));
    ft.commit();
    // Recorded so the listener knows which page to hide on the next switch.
    this.currentFragment = this.fragments.get(this.selectedTab);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_home;
  }

  @Override
  public void releaseResources() {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  public MainTabFragment() {
    Fragment[] pages = new Fragment[2];
    UserInfo info = AppPreferences.Companion.getInstance().getUserInfo();
    // Reads the stored user once; a missing user or a gender other than 1 selects
    // PhoneListFragment.
    pages[0] = info != null && info.getGender() == 1 ? new RegionRankFragment() : new PhoneListFragment();
    pages[1] = new FansFragment();
    this.fragments = CollectionsKt.listOf(pages);
  }
}
