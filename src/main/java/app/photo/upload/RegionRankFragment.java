/*
 * Five-tab ranking screen where each tab is a FansFragment2 page inside a ViewPager2. initView
 * fills the tab strip and the pager in the same order and then ties them together. A tap moves the
 * pager and resizes titles, and a swipe moves the tab indicator. selectedTab records which title
 * is currently enlarged.
 */
package app.photo.upload;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.activity.BaseFragment;
import app.adapter.listener.ReportPagerAdapter;
import app.databinding2.TabPagerBaseBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obnotro.jojorlite.entity.TabEntity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import com.obnotro.jojorlite.R;

public final class RegionRankFragment extends BaseFragment<TabPagerBaseBinding> {

   
	/**
	 * Page i is FansFragment2.newInstance(i + 1), so tab 0 gets 1 and tab 4 gets 5. This list and
	 * the tabs array must keep the same order and count.
	 */
	public final ArrayList<Fragment> fragments = CollectionsKt.arrayListOf(new Fragment[]{FansFragment2.newInstance(1), FansFragment2.newInstance(2), FansFragment2.newInstance(3), FansFragment2.newInstance(4), FansFragment2.newInstance(5)});
    /**
     * Starts at 0 and changes only through onTabSelect.
     */
    public int selectedTab;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        CommonTabLayout tabLayout = this.getBinding().tabLayout;
        // Five entries in pager order: all, english, arabic, asia, europe.
        CustomTabEntity[] tabs = new CustomTabEntity[5];
        String title = this.getString(R.string.all);
        tabs[0] = new TabEntity(title, 0, 0, 6, null);
        title = this.getString(R.string.english);
        tabs[1] = new TabEntity(title, 0, 0, 6, null);
        title = this.getString(R.string.arabic);
        tabs[2] = new TabEntity(title, 0, 0, 6, null);
        title = this.getString(R.string.asia);
        tabs[3] = new TabEntity(title, 0, 0, 6, null);
        title = this.getString(R.string.europe);
        tabs[4] = new TabEntity(title, 0, 0, 6, null);
        tabLayout.setTabData(CollectionsKt.arrayListOf(tabs));
        ViewPager2 viewPager = this.getBinding().viewPager;
        // The pager shows the five fragments above, index for index with the tabs.
        viewPager.setAdapter(new ReportPagerAdapter(this, this.fragments));
        this.getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ViewPager2 viewPager = RegionRankFragment.this.getBinding().viewPager;
                viewPager.setCurrentItem(position);
                // The previous title returns to 13sp and the chosen one grows to 16sp. The pager
                // move above runs even when the position is unchanged.
                if (RegionRankFragment.this.selectedTab != position) {
                    RegionRankFragment.this.getBinding().tabLayout.getTitleView(RegionRankFragment.this.selectedTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
                    RegionRankFragment.this.getBinding().tabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                    RegionRankFragment.this.selectedTab = position;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Keeps the tab indicator on the swiped page; only setCurrentTab is called, and title
        // sizes are left to onTabSelect.
        this.getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                CommonTabLayout tabLayout = RegionRankFragment.this.getBinding().tabLayout;
                tabLayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
