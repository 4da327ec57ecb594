package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

/**
 * Base binding for a pager with an indicator and two text views.
 */
public abstract class IndicatorPagerBinding extends ViewDataBinding {

    public final IndicatorView indicator;
    public final TextView titleText;
    public final ConstraintLayout container;
    public final ViewPager2 pager;
    public final TextView subtitleText;
    public IndicatorPagerBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , IndicatorView indicator, ConstraintLayout container
        , TextView titleText, TextView titleText1
        , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = titleText1;
        this.pager = pager;
    }

}
