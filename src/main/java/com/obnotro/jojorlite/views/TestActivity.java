/*
 * Lets the user drag the custom view by hand. Touches on the binding's customViews come to
 * onTouch, and while the touched view has the id local_container each move shifts the view's
 * bounds by how far the raw pointer moved since the previous event. The last raw position is the
 * state shared between the down and move cases.
 */
package com.obnotro.jojorlite.views;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.activity.BaseActivity;
import app.databinding2.CustomViewsBaseBinding;

import com.obnotro.jojorlite.R;

public final class TestActivity extends BaseActivity<CustomViewsBaseBinding> implements View.OnTouchListener {


    /**
     * Raw screen coordinates of the previous touch event, set on down and refreshed after each
     * move so every delta covers one step only.
     */
    public int lastRawX,lastRawY;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        getBinding().customViews.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录触摸时的坐标
                if(v.getId() == R.id.local_container) {
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                //移动中动态设置位置
                if(v.getId() == R.id.local_container) {
                    int moveX = (int) event.getRawX();
                    int moveY = (int) event.getRawY();

                    // Example: last raw X 100, new raw X 112 gives dx 12, and all four edges shift
                    // by 12, keeping the width.
                    int dx =  moveX - lastRawX;
                    int dy =  moveY - lastRawY;

                    // layout() moves the view directly without changing its layout params.
                    getBinding().customViews.layout(getBinding().customViews.getLeft() + dx, getBinding().customViews.getTop() + dy, getBinding().customViews.getRight() + dx, getBinding().customViews.getBottom() + dy);
                    // Updated after the move so the next event measures only the new distance and
                    // steps are not counted twice.
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                }
                break;

            case MotionEvent.ACTION_UP:

                if(v.getId() == R.id.local_container) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                break;

            default:

                break;
        }
        // Returning true for every event, including down, is what keeps the move and up events of
        // the gesture coming to this listener.
        return true;
    }


}
