package utils

import android.view.View

/** Pads the view by [horizontalDp] left and right and [verticalDp] top and bottom, in dp. */
fun View.setPaddings(horizontalDp: Float, verticalDp: Float) {
    val density = resources.displayMetrics.density
    val h = (horizontalDp * density).toInt()
    val v = (verticalDp * density).toInt()
    setPadding(h, v, h, v)
}
