/*
 * Checks that TestActivity's customViews follows a drag: a press at (100, 100) and a move to (130,
 * 100) must shift its left edge by 30 px.
 */
package com.obnotro.jojorlite.views;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import com.obnotro.jojorlite.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TestActivityTest extends AppTestBase {

    @Test
    public void opensWithItsCustomViewsThatCanBeDragged() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        View views = test.getBinding().customViews;
        // The left edge is read before the drag; the move of 30 px along x must add exactly 30 to
        // it.
        int left = views.getLeft();
        views.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        views.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 130, 100, 0));
        assertEquals(left + 30, views.getLeft());
    }
}
