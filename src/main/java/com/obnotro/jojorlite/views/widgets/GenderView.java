/*
 * A small white-text badge, centred and with 4 dp of padding on each side, that setGenderAndAge
 * fills with a gender symbol, the age and a matching background colour.
 */
package com.obnotro.jojorlite.views.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Age badge whose symbol and colour tell the gender: 1 male (blue), any other value female (pink).
 */
public class GenderView extends AppCompatTextView {

    public GenderView(Context context) {
        this(context, null);
    }

    public GenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(11);
        // 4 dp is turned into pixels by the screen density, so a density of 2.0 gives 8 px; the
        // int cast drops any fraction.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setGenderAndAge(int gender, int age) {
        boolean male = gender == 1;
        setText((male ? "\u2642 " : "\u2640 ") + age);
        setBackgroundColor(male ? 0xFF4A90E2 : 0xFFFF5C93);
    }
}
