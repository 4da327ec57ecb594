/*
 * Two-tab screen, Photos and Videos, each backed by a fragment in a ViewPager2. Tapping a tab
 * moves the pager and swiping the pager moves the tab bar. Both paths share selectedTab, enlarging
 * the newly selected title to 20sp and returning the previous one to 18sp. Back navigation
 * finishes the activity.
 */
package com.obnotro.jojorlite.views.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.activity.BaseActivity;
import app.adapter.listener.ReportPagerAdapter;
import app.databinding2.TabPagerToolBarBaseBinding;
import app.databinding2.ToolBarBaseBinding2;
import app.photo.upload.UploadPhotosFragment;
import app.photo.upload.VideoUploadFragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obnotro.jojorlite.entity.TabEntity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import com.obnotro.jojorlite.R;

public final class UploadPhotosActivity extends BaseActivity<TabPagerToolBarBaseBinding> {


    /**
     * Built in the constructor, photos at index 0 and videos at index 1, matching the tab order;
     * ReportPagerAdapter pages through this list.
     */
    public final ArrayList<Fragment> fragments;

    /**
     * Index of the tab whose title is enlarged; it starts at 0, the first tab.
     */
    public int selectedTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_photos;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        ToolBarBaseBinding2 toolBarBinding = getBinding().toolBar;
        toolBarBinding.toolBar.setNavigationIcon(R.drawable.ic_toolbar_back);
        toolBarBinding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UploadPhotosActivity.this.finish();
            }
        });

        CommonTabLayout tabLayout = getBinding().tabLayout;
        CustomTabEntity[] tabEntities = new CustomTabEntity[2];
        tabEntities[0] = new TabEntity(getString(R.string.photos), 0, 0, 6, null);
        tabEntities[1] = new TabEntity(getString(R.string.videos), 0, 0, 6, null);
        tabLayout.setTabData(CollectionsKt.arrayListOf(tabEntities));
        ViewPager2 viewPager = getBinding().viewPager;
        ArrayList<Fragment> fragments = this.fragments;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();

        // The pager hosts the fragments with the activity's fragment manager and lifecycle.
        viewPager.setAdapter(new ReportPagerAdapter(supportFragmentManager, lifecycle, fragments));
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                ViewPager2 pager = getBinding().viewPager;
                // Moving the pager also reaches onPageSelected below; whichever callback sees a
                // new position first resizes the titles, and the inequality check makes the other
                // do nothing.
                pager.setCurrentItem(position);
                // Example: from tab 0 to tab 1, title 0 goes to 18sp, title 1 to 20sp and
                // selectedTab becomes 1; tapping tab 1 again changes nothing.
                if (selectedTab != position) {
                    getBinding().tabLayout.getTitleView(selectedTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
                    getBinding().tabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
                    selectedTab = position;
                }

            }


        });
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                CommonTabLayout tabs = getBinding().tabLayout;
                // Keeps the tab strip and its title sizes in step with swipes, so a later tap
                // compares against the page shown.
                tabs.setCurrentTab(position);
                if (selectedTab != position) {
                    tabs.getTitleView(selectedTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
                    tabs.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
                    selectedTab = position;
                }
            }
        });
    }

    public UploadPhotosActivity() {
        // Both fragments exist from construction, before onInitView hands the list to the adapter.
        this.fragments = CollectionsKt.arrayListOf(new Fragment[]{new UploadPhotosFragment(), new VideoUploadFragment()});
    }
}
