/*
 * Abstract base holding a page indicator, a constraint-layout panel, two text views and a
 * ViewPager2 as public final fields. Subclasses pass the views in, and the constructor assigns
 * each one to the field of the same name. Beyond storing them and forwarding the local field
 * count, it adds no behaviour.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

public abstract class IndicatorPagerBinding extends ViewDataBinding {

    public final IndicatorView indicator;
    public final TextView titleView;
    public final ConstraintLayout indicatorPanel;
    public final ViewPager2 pager;
    public final TextView submitting;
    public IndicatorPagerBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , IndicatorView indicator, ConstraintLayout indicatorPanel
        , TextView titleView, TextView submitting
        , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.indicatorPanel = indicatorPanel;
        this.titleView = titleView;
        this.submitting = submitting;
        this.pager = pager;
    }

}
