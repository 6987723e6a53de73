package util

import android.content.Context
import android.util.TypedValue

object DpUtils {
    /** [value] density-independent pixels in this device's pixels (FontSizeAdapter's font sizes). */
    fun dp(context: Context, value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)
}
