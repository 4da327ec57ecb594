package com.obnotro.jojorlite.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

/**
 * Empty view as tall as the status bar, so a screen drawn under a transparent status bar can
 * colour that strip.
 */
public class StatusBarViewPlaceHolder extends View {

    public StatusBarViewPlaceHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width honours the parent's spec as usual. The height ignores the spec and
        // layout_height and is always the status bar height in pixels.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), BarUtils.getStatusBarHeight());
    }
}
