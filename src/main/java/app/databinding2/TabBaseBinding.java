/*
 * Holds the tab bar of a tab layout for subclasses; the constructor forwards component, root and
 * local field count to ViewDataBinding and stores tabLayout.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabBaseBinding extends ViewDataBinding {

    // views
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;

    public TabBaseBinding(@NonNull Object component, @NonNull View root, int localFieldCount
        , @NonNull android.widget.FrameLayout container
        , @NonNull com.flyco.tablayout.CommonTabLayout tabLayout
    ) {
        // TabPanelBinding passes 0, so no observable field ids are reserved.
        super(component, root, localFieldCount);
        this.tabLayout = tabLayout;
    }
}
