/*
 * Both functions report whether a touch lands outside the on-screen rectangle of the given view's
 * parent. They return false when the view is not of the expected type, and Java callers reach them
 * through the TouchUtils class.
 */
@file:JvmName("TouchUtils")

package app.util

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

fun isTouchOutsideLinearLayout(view: View, event: MotionEvent): Boolean {
    if (view is LinearLayout) {
        // The parent must be a ViewGroup, or this cast throws.
        val parent = view.parent as ViewGroup
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val bottom = top + parent.height
        val right = left + parent.width
        // The bounds are exclusive: with the parent at (100,200) and a size of 300×50, a touch at
        // rawX 100 counts as outside, while a touch at (250,220) is inside and returns false.
        return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
    }
    return false
}
/**
 * Same check as the function above, but for an EditText's parent.
 */
fun isTouchOutsideEditText(view: View, event: MotionEvent): Boolean {
    if (view is EditText) {
        val parent = view.parent as ViewGroup
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val bottom = top + parent.height
        val right = left + parent.width
        return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
    }
    return false
}
