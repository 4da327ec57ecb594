// Stand-in for Android-PickerView's time-select listener (not served): told the date the user set.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
