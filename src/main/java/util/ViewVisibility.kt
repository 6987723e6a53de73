package util

import android.content.res.Resources
import android.view.View

/** Shows the view, or removes it from the layout. */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows the view, or hides it keeping its space. */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** dp to pixels at the system density. */
fun Int.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density
