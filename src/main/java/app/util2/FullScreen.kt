package app.util2

import android.app.Activity
import android.content.Context
import android.view.WindowManager

/**
 * The window's full-screen flag (declared nowhere in the first commit; written from the loyalty card's QR screen, which
 * leaves full screen while it shows and sets it again when it stops).
 */
object DimensionUtils {
    fun setFullScreen(activity: Activity, fullScreen: Boolean) {
        if (fullScreen) activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /** The file-level `Context.dpToPx` of DimensionUtils.kt, in the form the carousels call it. */
    fun dpToPx(context: Context, dp: Float): Float = context.dpToPx(dp)
}
