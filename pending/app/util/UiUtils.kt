/*
 * Helpers that convert dp to pixels, render a Drawable into a Bitmap of a given size, measure
 * text, map camera error codes to CameraStateError and copy a Compose TextFieldValue into an
 * ExtractedText. The functions hold no state: loadDrawableBitmap checks its inputs and then calls
 * drawableToBitmap, and dpToPx uses compareRounded to treat a dp that rounds to zero as zero.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.inputmethod.ExtractedText
import androidx.compose.ui.text.input.TextFieldValue
import cameraerror.CameraErrorNames
import camerastate.CameraStateError

object UiUtils {

    /**
     * Returns 0 when context is null or dp rounds to zero at six decimals. Otherwise it scales by
     * density and adds 0.5 before truncating, so dp 3 at density 1.5 gives 4.5 + 0.5 = 5 px.
     */
    fun dpToPx(context: Context?, dp: Float): Int {
        return if (context != null && 0f.compareRounded(dp) != 0)
            (dp * context.getResources().getDisplayMetrics().density + 0.5f).toInt()
        else
            0
    }

    // Compares both values after rounding them to six decimal places.
    fun Float.compareRounded(other: Float): Int {
        // Math.round on a Float yields an Int and clamps, so all values beyond about ±2147.48
        // compare equal to each other in the same direction.
        return Math.round(this * 1000000).compareTo(Math.round(other * 1000000))
    }

    /**
     * Scales a BitmapDrawable's own bitmap to width by height. Any other drawable, or one whose
     * bitmap is null or has zero height, is drawn onto a new ARGB_8888 bitmap. On an exception the
     * stack trace is printed and the bitmap last assigned is returned, which may be null.
     */
    fun drawableToBitmap(width: Int, height: Int, drawable: Drawable): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            if (drawable is BitmapDrawable) {
                bitmap = drawable.bitmap
                if (bitmap != null && bitmap.height > 0) {
                    val matrix = Matrix()
                    matrix.postScale(
                        1.0f * width / bitmap.width,
                        1.0f * height / bitmap.height
                    )
                    return Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                    )
                }
            }
            bitmap = Bitmap.createBitmap(
                width, height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    fun loadDrawableBitmap(context: Context?, iconWidth: Int, iconHeight: Int, iconEndRes: Int): Bitmap? {
        // Resources.getDrawable throws NotFoundException for an unknown id before
        // drawableToBitmap's try block, so that failure reaches the caller.
        return if (context != null && iconWidth > 0 && iconHeight > 0 && iconEndRes != 0)
            drawableToBitmap(
                iconWidth, iconHeight,
                context.getResources().getDrawable(iconEndRes, null as Resources.Theme?)
            )
        else null
    }

    fun isRotatedOrientation(orientation: Int): Boolean {
        return (orientation == 6
                || orientation == 1
                || orientation == 2
                || orientation == 4)
    }

    fun measureTextBounds(text: String, textSize: Float): Rect {
        val paint = Paint()
        val textBounds = Rect()
        paint.setTextSize(textSize)
        paint.getTextBounds(text, 0, text.length, textBounds)
        paint.reset()
        return textBounds
    }

    // Maps a camera error code to the error type of the camera state.
    fun fromCameraError(error: Int): CameraStateError {
        val type: Int
        // Seven codes (0, 5, 7, 8, 11, 12, 13) map to type 6. For example, error 9 becomes
        // CameraStateError(4), and any code outside 0 to 13 throws.
        type = when (error) {
            0 -> 6
            1 -> 2
            2 -> 1
            3 -> 5
            4 -> 3
            5 -> 6
            6 -> 2
            7, 8 -> 6
            9 -> 4
            10 -> 7
            11, 12, 13 -> 6
            else -> throw IllegalArgumentException("Unexpected CameraError: " + CameraErrorNames.describe(error))
        }
        return CameraStateError(type)
    }

    fun toExtractedText(result: TextFieldValue) = ExtractedText().apply {
        text = result.annotatedString.text
        startOffset = 0
        partialEndOffset = result.annotatedString.text.length
        // -1 marks this as the full text rather than a partial change. Offsets are relative to
        // startOffset 0, so the selection indices carry over unchanged.
        partialStartOffset = -1
        selectionStart = result.selection.start
        selectionEnd = result.selection.end
        // The single-line flag is set only when the text has no newline, so empty text counts as
        // single-line.
        flags = if ('\n' in result.annotatedString.text) 0 else ExtractedText.FLAG_SINGLE_LINE
    }
}
