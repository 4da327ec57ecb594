/*
 * One leaderboard page with daily and weekly sub-tabs over a ViewPager2. prepareData copies
 * leader_board_type from the arguments, and initData uses it to choose which pair of
 * LeaderBoardFragment pages the pager shows. initData then links tabs and pager both ways: a tap
 * moves the pager and resizes titles, and a swipe moves the tab indicator. If the type has not
 * been copied when initData reads it, it is still 0.
 */
package app.photo.upload;

import android.os.Bundle;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.activity.BaseFragment;
import app.adapter.listener.ReportPagerAdapter;
import app.databinding2.TabPagerBaseBinding2;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obnotro.jojorlite.entity.TabEntity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import com.obnotro.jojorlite.R;

/**
 * 排行榜-榜单
 */
public final class PeriodRankFragment extends BaseFragment<TabPagerBaseBinding2> {
    /**
     * Each list holds one page per sub-tab. The first newInstance argument is 1 here and 2 in
     * weeklyFragments, and the second argument is 1 for tab 0 and 2 for tab 1.
     */
    public final ArrayList<Fragment> dailyFragments = CollectionsKt.arrayListOf(new Fragment[]{ LeaderBoardFragment.newInstance(1, 1), LeaderBoardFragment.newInstance(1, 2)});
    public final ArrayList<Fragment> weeklyFragments = CollectionsKt.arrayListOf(new Fragment[]{ LeaderBoardFragment.newInstance(2, 1), LeaderBoardFragment.newInstance(2, 2)});

    /**
     * Index whose title is at 16sp; starts at 0.
     */
    public int selectedTab;
    /**
     * 0 until prepareData copies it from the arguments; only the value 2 selects dailyFragments.
     */
    public int leaderBoardType;

    @Override
    public void initData(Bundle savedInstanceState) {
        CommonTabLayout tabLayout = this.getBinding().tabLayout;
        CustomTabEntity[] tabs = new CustomTabEntity[2];
        CustomTabEntity tab = new TabEntity(this.getString(R.string.daily), 0, 0, 6, null);
        tabs[0] = tab;
        tab = new TabEntity(this.getString(R.string.weekly), 0, 0, 6, null);
        tabs[1] = tab;
        tabLayout.setTabData(CollectionsKt.arrayListOf(tabs));
        ViewPager2 viewPager = this.getBinding().viewPager;
        // Example: the top-giver page (type 2) shows dailyFragments, while the charm page (type 1)
        // and a missing type (0) show weeklyFragments.
        ArrayList<Fragment> pages = leaderBoardType == 2 ? this.dailyFragments : this.weeklyFragments;
        // Two pages match the two tabs, so pager positions 0 and 1 line up with tab positions.
        viewPager.setAdapter(new ReportPagerAdapter(this, pages));
        this.getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ViewPager2 viewPager = PeriodRankFragment.this.getBinding().viewPager;
                viewPager.setCurrentItem(position);
                // The previous title returns to 13sp and the chosen one grows to 16sp. The pager
                // move above runs even when the position is unchanged.
                if (PeriodRankFragment.this.selectedTab != position) {
                    PeriodRankFragment.this.getBinding().tabLayout.getTitleView(PeriodRankFragment.this.selectedTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
                    PeriodRankFragment.this.getBinding().tabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                    PeriodRankFragment.this.selectedTab = position;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Swipes only call setCurrentTab here; title resizing lives in onTabSelect.
        this.getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                CommonTabLayout tabLayout = PeriodRankFragment.this.getBinding().tabLayout;
                tabLayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leader_board;
    }

    @Override
    public void prepareData() {
        // With no arguments the type stays 0, which selects weeklyFragments.
        Bundle arguments = this.getArguments();
        if ( arguments != null) {
            this.leaderBoardType = arguments.getInt("leader_board_type");
        }

    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
