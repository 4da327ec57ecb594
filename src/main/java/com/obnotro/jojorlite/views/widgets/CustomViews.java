/*
 * Makes a layout that can be dragged around the screen and tapped. Each draw records the display
 * size and the canvas size. A press stores the view's position and the finger's offset inside it.
 * Moves then place the view so that this offset stays under the finger, clamped to the screen. A
 * release where the view has barely moved calls switchClickListener. Moves and the release read
 * what the press stored, so they depend on it coming first.
 */
package com.obnotro.jojorlite.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.callback2.ClickListener;

public class CustomViews extends RelativeLayout {
    public int canvasHeight;
    public int canvasWidth;
    public int downX;
    public int downY;
    public int screenHeight;
    public int screenWidth;
    public ClickListener switchClickListener;
    /**
     * Finger position relative to the view's top-left corner at the press. It is subtracted from
     * raw screen coordinates while dragging.
     */
    public float touchOffsetX;
    public float touchOffsetY;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Screen and canvas sizes are refreshed on every draw and read by the drag clamp, so they
        // are still 0 until the first draw.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        this.screenWidth = windowManager.getDefaultDisplay().getWidth();
        this.screenHeight = windowManager.getDefaultDisplay().getHeight();
        this.canvasWidth = canvas.getWidth();
        this.canvasHeight = canvas.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearAnimation();
                this.downX = (int) getX();
                this.downY = (int) getY();
                this.touchOffsetX = event.getX();
                this.touchOffsetY = event.getY();
                // Returning true for the press is what lets the view receive the move and release
                // events that follow.
                return true;
            case MotionEvent.ACTION_UP:
                int currentX = (int) getX();
                int currentY = (int) getY();
                // a release within 5 px of the press position counts as a click
                int startX = this.downX;
                // The test compares view positions, not finger positions. Both differences must
                // lie strictly between -5 and 5, so a move from 100 to 104 still clicks and a move
                // from 100 to 105 does not.
                if (startX - currentX < 5 && startX - currentX > -5) {
                    int startY = this.downY;
                    if (startY - currentY < 5 && startY - currentY > -5) {
                        this.switchClickListener.onClick();
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: the press was 30 px from the view's left edge and the finger is now at
                // raw x 200, so the left edge goes to 170.
                float currentLeft = event.getRawX() - this.touchOffsetX;
                float currentTop = event.getRawY() - this.touchOffsetY;
                // keep the dragged view inside the screen
                if (currentLeft < 0.0f) {
                    currentLeft = 0.0f;
                } else {
                    int width = this.canvasWidth;
                    int maxWidth = this.screenWidth;
                    // With a canvas 100 wide on a screen 1080 wide, a left of 1000 would end at
                    // 1100, so it is pulled back to 980.
                    if (((float) width) + currentLeft > ((float) maxWidth)) {
                        currentLeft = (float) (maxWidth - width);
                    }
                }
                if (currentTop < 0.0f) {
                    currentTop = 0.0f;
                } else {
                    int height = this.canvasHeight;
                    int maxHeight = this.screenHeight;
                    if (((float) height) + currentTop > ((float) maxHeight)) {
                        currentTop = (float) (maxHeight - height);
                    }
                }
                setY(currentTop);
                setX(currentLeft);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void setSwitchClickListener(ClickListener switchClickListener) {
        this.switchClickListener = switchClickListener;
    }

    public CustomViews(Context context) {
        super(context, null);
    }

    public CustomViews(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CustomViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
