// Stand-in for zhpan IndicatorView (not served): draws one rounded slider per page, the current page
// in the checked width and colour, following the ViewPager2 it is set up with.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.option.IndicatorOptions;

public class IndicatorView extends View {
    private final IndicatorOptions mIndicatorOptions = new IndicatorOptions();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ViewPager2 viewPager;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mIndicatorOptions.setNormalSliderWidth(8 * density);
        mIndicatorOptions.setCheckedSliderWidth(8 * density);
        mIndicatorOptions.setSliderGap(8 * density);
        mIndicatorOptions.setSliderHeight(4 * density);
        mIndicatorOptions.setNormalSliderColor(0x66000000);
        mIndicatorOptions.setCheckedSliderColor(0xCC000000);
    }

    public IndicatorOptions getMIndicatorOptions() {
        return mIndicatorOptions;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        mIndicatorOptions.setIndicatorStyle(indicatorStyle);
    }

    public void setSlideMode(int slideMode) {
        mIndicatorOptions.setSlideMode(slideMode);
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        mIndicatorOptions.setNormalSliderColor(normalColor);
        mIndicatorOptions.setCheckedSliderColor(checkedColor);
        invalidate();
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        mIndicatorOptions.setNormalSliderWidth(normalWidth);
        mIndicatorOptions.setCheckedSliderWidth(checkedWidth);
        requestLayout();
    }

    public void setSliderGap(float sliderGap) {
        mIndicatorOptions.setSliderGap(sliderGap);
        requestLayout();
    }

    public void setSliderHeight(float sliderHeight) {
        mIndicatorOptions.setSliderHeight(sliderHeight);
        requestLayout();
    }

    public void setupWithViewPager(ViewPager2 pager) {
        viewPager = pager;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                updatePageSize();
            }

            @Override
            public void onPageSelected(int position) {
                mIndicatorOptions.setCurrentPosition(position);
                updatePageSize();
                invalidate();
            }
        });
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    updatePageSize();
                }
            });
        }
        mIndicatorOptions.setCurrentPosition(pager.getCurrentItem());
        updatePageSize();
    }

    private void updatePageSize() {
        RecyclerView.Adapter<?> adapter = viewPager == null ? null : viewPager.getAdapter();
        int pageSize = adapter == null ? 0 : adapter.getItemCount();
        if (pageSize != mIndicatorOptions.getPageSize()) {
            mIndicatorOptions.setPageSize(pageSize);
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pageSize = mIndicatorOptions.getPageSize();
        float width = 0;
        if (pageSize > 0) {
            width = mIndicatorOptions.getCheckedSliderWidth() + (pageSize - 1)
                    * (mIndicatorOptions.getNormalSliderWidth() + mIndicatorOptions.getSliderGap());
        }
        int wanted = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mIndicatorOptions.getSliderHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft();
        float top = getPaddingTop();
        float height = mIndicatorOptions.getSliderHeight();
        for (int i = 0; i < mIndicatorOptions.getPageSize(); i++) {
            boolean checked = i == mIndicatorOptions.getCurrentPosition();
            float width = checked ? mIndicatorOptions.getCheckedSliderWidth() : mIndicatorOptions.getNormalSliderWidth();
            paint.setColor(checked ? mIndicatorOptions.getCheckedSliderColor() : mIndicatorOptions.getNormalSliderColor());
            rect.set(x, top, x + width, top + height);
            canvas.drawRoundRect(rect, height / 2, height / 2, paint);
            x += width + mIndicatorOptions.getSliderGap();
        }
    }
}
