package com.obnotro.jojorlite.views.widgets;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search field of the area-code screen: an EditText whose getTextEx() gives its text as a String.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never returns null. An EditText without an Editable gives "".
     */
    public String getTextEx() {
        Editable text = getText();
        return text == null ? "" : text.toString();
    }
}
