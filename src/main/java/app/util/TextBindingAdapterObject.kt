package app.util

import android.widget.TextView

/** The text binding adapters that bindings call as static members (declared nowhere; written from the rating dialog's binding). */
object TextBindingAdapter {
    @JvmStatic
    fun setAllCaps(view: TextView, allCaps: Boolean) = view.setAllCaps(allCaps)
}
