/*
 * Sets a view's top and bottom padding from window insets and keeps its left and right padding.
 */
package filter

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

/**
 * Pads v rather than the view the insets are dispatched to, so it can be attached to one view and
 * pad another.
 */
class InsetsPaddingListener(
    val v: View,
    val mode: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            // Mode 0 uses the larger of the type-8 and type-2 bottoms: 600 against 48 gives 600.
            // Any other mode uses only the type-2 bottom.
            0 -> {
                val navBarInsets = insets.getInsets(2)
                val statusInsets = insets.getInsets(1)
                val imeInsets = insets.getInsets(8)
                v.setPadding(v.paddingLeft, statusInsets.top, v.paddingRight, max(imeInsets.bottom, navBarInsets.bottom))
                // Returns the insets unchanged, so they are not consumed here.
                return insets
            }
            else -> {
                val navBarInsets = insets.getInsets(2)
                val statusInsets = insets.getInsets(1)
                v.setPadding(v.paddingLeft, statusInsets.top, v.paddingRight, navBarInsets.bottom)
                return insets
            }
        }
    }
}
