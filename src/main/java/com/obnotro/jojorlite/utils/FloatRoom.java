/*
 * A RelativeLayout that inflates the float_room layout into itself, shrinks slightly while
 * pressed, and posts a FloatRoomPositioner on every attach to a window and every configuration
 * change. Posting runs the positioner after the current message rather than inside the callback.
 * It builds on the application context, so it needs no activity to be created. Loading the class
 * constructs one instance in its static block.
 */
package com.obnotro.jojorlite.utils;

import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import app.util.FloatRoomPositioner;
import c.f.a.a.v;

import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.R;

public final class FloatRoom extends RelativeLayout {
    static {
        new FloatRoom();
    }
    public FloatRoom() {
        // The no-argument constructor takes the application context, so the view can be built
        // without a host activity.
        super(App.getAppContext());
        inflate(getContext(), R.layout.float_room, this);
        setOnTouchListener(new v() {
            public int lastX, lastY;
            public int startX, startY;
            public int touchSlop;

            // Shrinks the view slightly while pressed and restores it on release.
            public final void animatePress(View v, boolean isPressed) {
                // Scale goes to 0.9 while pressed and back to 1 on release, each over 100 ms.
                v.animate().scaleX(isPressed ? 0.9f : 1f).scaleY(isPressed ? 0.9f : 1f).setDuration(100).start();
            }

        });
    }

    public static final void requireRoom(FloatRoom floatRoom) {
        // Throws only for null; any non-null room returns without effect.
        if (floatRoom == null) {
            throw new NullPointerException();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting defers positioning until after the attach call has finished, so the positioner
        // runs with the view already in its window.
        post(new FloatRoomPositioner(this));
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Rotation or other configuration changes can alter the available space, so the position
        // is recomputed the same deferred way.
        post(new FloatRoomPositioner(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
