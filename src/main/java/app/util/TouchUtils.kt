@file:JvmName("TouchUtils")

package app.util

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

/**
 * True when the touch lies outside the view's parent bounds, not the LinearLayout's own bounds;
 * false for any other view type.
 */
fun isTouchOutsideLinearLayout(view: View, event: MotionEvent): Boolean {
    if (view is LinearLayout) {
        val rect = view.parent as ViewGroup
        val slice = IntArray(2)
        rect.getLocationOnScreen(slice)
        val left = slice[0]
        val top = slice[1]
        val bottom = top + rect.height
        val right = left + rect.width
        // Bounds are exclusive, so a touch exactly on an edge counts as outside.
        return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
    }
    return false
}
/**
 * Same parent-bounds test as above, applied only to EditText views.
 */
fun isTouchOutsideEditText(view: View, event: MotionEvent): Boolean {
    if (view is EditText) {
        val rect = view.parent as ViewGroup
        val slice = IntArray(2)
        rect.getLocationOnScreen(slice)
        val left = slice[0]
        val top = slice[1]
        val bottom = top + rect.height
        val right = left + rect.width
        return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
    }
    return false
}
