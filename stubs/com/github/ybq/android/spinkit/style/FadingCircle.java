// Stand-in for SpinKit's FadingCircle style (not served): twelve white dots on a circle, the
// brightest one stepping round every 100 ms while the drawable runs.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class FadingCircle extends Drawable implements Animatable {
    private static final int DOTS = 12;
    private static final long FRAME_MS = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int frame;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            frame = (frame + 1) % DOTS;
            invalidateSelf();
            if (running) {
                scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
            }
        }
    };

    public FadingCircle() {
        paint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        float dot = radius * 0.12f;
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            float x = bounds.exactCenterX() + (float) Math.sin(angle) * (radius - dot);
            float y = bounds.exactCenterY() - (float) Math.cos(angle) * (radius - dot);
            // The dot at the current frame is opaque, the ones behind it fade out.
            int age = (frame - i + DOTS) % DOTS;
            paint.setAlpha(baseAlpha * (DOTS - age) / DOTS);
            canvas.drawCircle(x, y, dot, paint);
            paint.setAlpha(baseAlpha);
        }
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            scheduleSelf(step, SystemClock.uptimeMillis() + FRAME_MS);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(step);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
