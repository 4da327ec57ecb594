// Stand-in for EasySwipeMenuLayout (not served): a FrameLayout whose first child is the item's content
// and whose second child, if any, is its right menu, laid out just past the right edge. While left
// swipes are allowed, dragging the item left slides the menu in; let go past half the menu's width it
// stays open, else it closes. A tap on an open item closes it.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class EasySwipeMenuLayout extends FrameLayout {
    private boolean mCanLeftSwipe = true;
    private boolean mCanRightSwipe = true;
    private final int touchSlop;
    private float downX;
    private float downY;
    private int downScroll;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        mCanLeftSwipe = canLeftSwipe;
    }

    public void setCanRightSwipe(boolean canRightSwipe) {
        mCanRightSwipe = canRightSwipe;
    }

    private View menu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = menu();
        if (menu != null) {
            menu.layout(getWidth(), 0, getWidth() + menu.getMeasuredWidth(), getHeight());
        }
    }

    /** Follows a gesture; true once it has become a sideways drag of this item. */
    private boolean track(MotionEvent ev) {
        View menu = menu();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && menu != null && (mCanLeftSwipe || downScroll > 0)
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    scrollTo(Math.max(0, Math.min(menu.getWidth(), downScroll - (int) dx)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    scrollTo(getScrollX() > menu.getWidth() / 2 ? menu.getWidth() : 0, 0);
                    return true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // a tap on the content of an open item only closes it
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !dragging && downScroll > 0 && ev.getX() < getWidth() - getScrollX()) {
            scrollTo(0, 0);
            return true;
        }
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean closing = ev.getActionMasked() == MotionEvent.ACTION_UP && !dragging && getScrollX() > 0;
        if (closing) {
            scrollTo(0, 0);
        }
        if (track(ev) || closing) {
            setPressed(false);
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
