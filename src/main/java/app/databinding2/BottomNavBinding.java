/*
 * Exposes the navigation bar and the content frame of a layout with a bottom bar.
 * BottomNavImplBinding fills both from the inflated views. The container parameter ends up in
 * contentFrame.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public abstract class BottomNavBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final BottomNavigationBar navigationBar;

    public BottomNavBinding(Object obj, View view, int i,
            BottomNavigationBar navigationBar, FrameLayout container) {
        super(obj, view, i);
        this.navigationBar = navigationBar;
        this.contentFrame = container;
    }

}
