/*
 * Inflates the quick button layout straight into the given parent and keeps only the caption
 * TextView found by R.id.textView, for the caller to fill.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import pl.com.renneno.ecommerce.R

/** QuickButtonView's caption (priledex_view_quick_button). */
internal class QuickButtonBinding(val textView: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            QuickButtonBinding(inflater.inflate(R.layout.priledex_view_quick_button, parent, true).findViewById<TextView>(R.id.textView)!!)
    }
}
