package app.util

import android.content.res.Resources

/**
 * Density-independent pixels to whole pixels of this device's screen, as the file-level dpToPx of DimensionUtils.kt
 * computes them: the system density, truncated toward zero.
 */
object DimensionUtils {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    fun dp(dp: Int): Int = dpToPx(dp)
}
