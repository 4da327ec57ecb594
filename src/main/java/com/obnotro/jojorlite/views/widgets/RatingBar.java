package com.obnotro.jojorlite.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnotro.jojorlite.R;

/**
 * A row of five stars. While the bar is clickable, a tap on a star sets the rating to that star
 * and tells the listener.
 */
public class RatingBar extends LinearLayout {
    public enum StepSize { Full }

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private float star;
    private StepSize stepSize = StepSize.Full;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 5; i++) {
            ImageView view = new ImageView(context);
            // Each star captures its own value from 1 to 5, so a tap on the third star gives 3.
            final int rating = i + 1;
            view.setOnClickListener(v -> {
                // setClickable(false) on the bar turns star taps off, although each star keeps its
                // listener.
                if (isClickable()) {
                    setStar(rating);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(star);
                    }
                }
            });
            addView(view);
        }
        // The bar starts with every star off.
        setStar(0f);
    }

    public float getStar() {
        return star;
    }

    /** Shows the rating rounded to whole stars. */
    public void setStar(float star) {
        // Math.round rounds half up, so 2.5 shows three stars and 2.4 two. Values above 5 light
        // all five stars, and values below 0.5 light none.
        this.star = Math.round(star);
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < this.star ? R.drawable.ic_star_on : R.drawable.ic_star_off);
        }
    }

    /** The chosen rating, in whole stars. */
    public float getStep() {
        return star;
    }

    public StepSize getStepSize() {
        return stepSize;
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }
}
