/*
 * Holds a CommonTabLayout and a ViewPager2 for subclasses; the constructor forwards component,
 * root and local field count to ViewDataBinding and stores both views, registering no nested
 * bindings.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    // views
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerBaseBinding(@NonNull Object component, @NonNull View root, int localFieldCount
        , @NonNull com.flyco.tablayout.CommonTabLayout tabLayout
        , @NonNull ViewPager2 viewPager
    ) {
        // TabPagerBinding passes 0, so no observable field ids are reserved.
        super(component, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
