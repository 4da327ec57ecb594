// Stand-in for zhpan BannerViewPager (not served): a ViewPager2 showing the adapter's pages with an
// IndicatorView at the bottom; auto-play moves to the next page every few seconds and, when looping,
// wraps from the last page to the first. Only the normal page style is drawn.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {
    private static final long INTERVAL = 3000;

    private final ViewPager2 mViewPager;
    private final IndicatorView mIndicatorView;
    private BaseBannerAdapter<T, VH> mBannerPagerAdapter;
    /**
     * Both flags start false here, so pages neither wrap nor auto-play until set; the library
     * enables looping and auto-play by default.
     */
    private boolean canLoop;
    private boolean autoPlay;

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mBannerPagerAdapter == null ? 0 : mBannerPagerAdapter.getItemCount();
            if (count < 2) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= count) {
                if (!canLoop) {
                    return;
                }
                next = 0;
            }
            mViewPager.setCurrentItem(next, next != 0);
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorView = new IndicatorView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (10 * context.getResources().getDisplayMetrics().density);
        addView(mIndicatorView, params);
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        mIndicatorView.setSlideMode(slideMode);
        return this;
    }

    /**
     * The argument is ignored in this stub, which always shows one full page; the library also
     * lays out other page styles, such as several pages at once.
     */
    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicatorView.setSliderColor(normalColor, checkedColor);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicatorView.setSliderWidth(normalWidth, checkedWidth);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderGap(int indicatorGap) {
        mIndicatorView.setSliderGap(indicatorGap);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorHeight(int indicatorHeight) {
        mIndicatorView.setSliderHeight(indicatorHeight);
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        mBannerPagerAdapter = adapter;
        return this;
    }

    public void create() {
        mViewPager.setAdapter(mBannerPagerAdapter);
        mIndicatorView.setupWithViewPager(mViewPager);
    }

    public void refreshData(List<? extends T> list) {
        mBannerPagerAdapter.setData(list);
        mViewPager.setCurrentItem(0, false);
        startLoop();
    }

    private void startLoop() {
        removeCallbacks(mRunnable);
        if (autoPlay) {
            postDelayed(mRunnable, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mRunnable);
        super.onDetachedFromWindow();
    }
}
