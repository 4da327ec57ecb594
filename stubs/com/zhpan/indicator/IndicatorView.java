// Stand-in for zhpan IndicatorView (not served): draws one rounded slider per page, the current page
// in the checked width and colour, following the ViewPager2 it is set up with. Style and slide mode
// are not drawn: every style shows plain rounded sliders.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private int pageSize;
    private int currentPosition;
    private float sliderGap;
    private float sliderHeight;
    private float normalSliderWidth;
    private float checkedSliderWidth;
    private int normalSliderColor = 0x66000000;
    private int checkedSliderColor = 0xCC000000;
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
        normalSliderWidth = 8 * density;
        checkedSliderWidth = 8 * density;
        sliderGap = 8 * density;
        sliderHeight = 4 * density;
    }

    /**
     * Empty in this stub, so every style draws rounded bars; the library draws circles, dashes or
     * rounded rectangles according to the style.
     */
    public void setIndicatorStyle(int indicatorStyle) {
    }

    /**
     * Empty in this stub, so the checked bar simply switches when a page is selected; the library
     * animates it according to the mode, such as smooth or worm.
     */
    public void setSlideMode(int slideMode) {
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        normalSliderColor = normalColor;
        checkedSliderColor = checkedColor;
        invalidate();
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        normalSliderWidth = normalWidth;
        checkedSliderWidth = checkedWidth;
        requestLayout();
    }

    public void setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
        requestLayout();
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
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
                currentPosition = position;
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
        currentPosition = pager.getCurrentItem();
        updatePageSize();
    }

    private void updatePageSize() {
        RecyclerView.Adapter<?> adapter = viewPager == null ? null : viewPager.getAdapter();
        int size = adapter == null ? 0 : adapter.getItemCount();
        if (size != pageSize) {
            pageSize = size;
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        if (pageSize > 0) {
            width = checkedSliderWidth + (pageSize - 1)
                    * (normalSliderWidth + sliderGap);
        }
        int wanted = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(sliderHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            float width = checked ? checkedSliderWidth : normalSliderWidth;
            paint.setColor(checked ? checkedSliderColor : normalSliderColor);
            rect.set(x, top, x + width, top + sliderHeight);
            canvas.drawRoundRect(rect, sliderHeight / 2, sliderHeight / 2, paint);
            x += width + sliderGap;
        }
    }
}
