/*
 * Abstract binding that holds a tab strip and a ViewPager2 from a layout with no included
 * bindings; a subclass passes both views in after mapping.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

public abstract class TabPagerBaseBinding2 extends ViewDataBinding {
  public final CommonTabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TabPagerBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
