/*
 * Exposes only the tab bar of a tab layout; the container frame passed to the constructor is
 * accepted but not kept in any field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;

public abstract class TabLayoutBinding extends ViewDataBinding {

    public final CommonTabLayout tabLayout;

    public TabLayoutBinding(Object obj, View view, int i,
            FrameLayout container, CommonTabLayout tabLayout) {
        super(obj, view, i);
        this.tabLayout = tabLayout;
    }

}
