/*
 * Hosts the two-tab leaderboard screen: a charm tab and a top-giver tab, each backed by a
 * PeriodRankFragment built in the constructor with leader_board_type 1 or 2. initView builds the
 * tab strip, clears child fragments left from an earlier view, adds the selected page into
 * R.id.container and records it as currentFragment. After that, a tab selection enlarges the
 * chosen title and swaps pages with hide/show, or hide/add the first time a page appears. Because
 * of this, pages shown once keep their state while hidden. selectedTab and currentFragment are
 * shared by initView and the tab listener.
 */
package app.photo.upload;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.activity.BaseFragment;
import app.databinding2.TabLayoutBinding;

import com.obnotro.jojorlite.R;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obnotro.jojorlite.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LeaderBoardContainerFragment extends BaseFragment<TabLayoutBinding> {

  
    /**
     * Tab pages in tab order: index i belongs to tab i, so this list must keep the same length and
     * order as the tab entities.
     */
    public final List<Fragment> fragments;
    public final int layoutId;
    /**
     * Index of the enlarged tab title. It starts at 0 and keeps its value across initView calls on
     * the same instance.
     */
    public int selectedTab;
    /**
     * Page shown in the container. It is null until initView adds the first page, and tab events
     * before then only restyle titles.
     */
    public Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void initView( View view, Bundle savedInstanceState) {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

        String tabName = this.getString(R.string.charming);
        tabEntities.add(new TabEntity(tabName, 0, 0, 6, null));

        tabName = this.getString(R.string.top_giver);
        tabEntities.add(new TabEntity(tabName, 0, 0, 6, null));

        // Tab positions must match fragments: 0 is the charm page and 1 the top-giver page.
        this.getBinding().tabLayout.setTabData(tabEntities);
        this.getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The old title drops back to 18sp and the new one grows to 20sp, the same size
                // initView gives the starting tab.
                if (LeaderBoardContainerFragment.this.selectedTab != position) {
                    LeaderBoardContainerFragment.this.getBinding().tabLayout.getTitleView(LeaderBoardContainerFragment.this.selectedTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
                    LeaderBoardContainerFragment.this.getBinding().tabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
                    LeaderBoardContainerFragment.this.selectedTab = position;
                }
    
                // With no current page recorded yet, the selection changes nothing in the
                // container.
                Fragment pre = LeaderBoardContainerFragment.this.currentFragment;
                if (pre != null) {
                    Fragment cur = LeaderBoardContainerFragment.this.fragments.get(position);
                    // Selecting the page already shown builds no transaction.
                    if (LeaderBoardContainerFragment.this.currentFragment != cur) {
                        LeaderBoardContainerFragment.this.currentFragment = cur;
                        FragmentManager manager = LeaderBoardContainerFragment.this.getChildFragmentManager();
                        FragmentTransaction trans = manager.beginTransaction();
                        // switch from the previous page to the selected one
                        if (!cur.isAdded()) {
                            // A page is added to the container only once. Later visits just show
                            // it again, so its views are kept rather than rebuilt.
                            trans.hide(pre);
                            trans.add(R.id.container, cur);
                            trans.commit();
                        } else {
                            trans.hide(pre);
                            trans.show(cur);
                            trans.commit();
                        }
                    }
                }
            }
    
            @Override
            public void onTabReselect(int position) {
            }
        });
        CommonTabLayout tabLayout = this.getBinding().tabLayout;
        // The starting tab is marked current and given the 20sp selected size, so the strip
        // matches selectedTab before any tap.
        tabLayout.setCurrentTab(this.selectedTab);
        this.getBinding().tabLayout.getTitleView(this.selectedTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        FragmentManager manager = this.getChildFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        // A rebuilt view finds pages still held or restored by the child manager; they go, so
        // only the page added below is shown.
        for (Fragment page : manager.getFragments()) {
            trans.remove(page);
        }
        // The page added is the one for selectedTab, so a rebuilt view returns to the tab chosen
        // before.
        trans.add(R.id.container, this.fragments.get(this.selectedTab));
        trans.commit();
        // The listener needs this value; left null, later tab taps would never swap pages.
        this.currentFragment = this.fragments.get(this.selectedTab);
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pages are created once per container instance. leader_board_type 1 goes to the charm page
     * and 2 to the top-giver page, and PeriodRankFragment.prepareData reads it back.
     */
    public LeaderBoardContainerFragment() {
        super();
        Fragment[] tabFragments = new Fragment[2];
        Fragment charmingFragment = new PeriodRankFragment();
        Bundle charmingArgs = new Bundle();
        charmingArgs.putInt("leader_board_type", 1);
        charmingFragment.setArguments(charmingArgs);
        tabFragments[0] = charmingFragment;
        Fragment giverFragment = new PeriodRankFragment();
        Bundle giverArgs = new Bundle();
        giverArgs.putInt("leader_board_type", 2);
        giverFragment.setArguments(giverArgs);
        tabFragments[1] = giverFragment;
        this.fragments = CollectionsKt.listOf(tabFragments);
        this.layoutId = R.layout.fragment_ranking;
    }
}
