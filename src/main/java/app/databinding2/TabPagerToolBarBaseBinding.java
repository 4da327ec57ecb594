/*
 * Abstract binding for a screen with a toolbar, a tab strip and a pager; it keeps the three parts
 * and treats the toolbar as the nested binding of an included layout, registered as contained when
 * it is non-null.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

public abstract class TabPagerToolBarBaseBinding extends ViewDataBinding {
  public final CommonTabLayout tabLayout;

  public final ToolBarBaseBinding2 toolBar;

  public final ViewPager2 viewPager;

  public TabPagerToolBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout, ToolBarBaseBinding2 toolBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    // register this binding as the container of the included one
    if (toolBar != null) {
      setContainedBinding(toolBar);
    }
    this.viewPager = viewPager;
  }
}
