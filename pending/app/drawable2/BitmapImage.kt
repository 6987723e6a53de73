/*
 * Wraps an Android Bitmap as a PaintableImage, reporting its dimensions and memory footprint and
 * drawing it unscaled at the canvas origin; equality follows the wrapped bitmap.
 */
package app.drawable2

import android.graphics.Bitmap
import android.graphics.Canvas

/** A [PaintableImage] backed by an Android [Bitmap]. */
class BitmapImage(
    val bitmap: Bitmap,
) : PaintableImage {

    override val size: Long
        get() {
            // Size is only read from a live bitmap; a recycled one fails here with an
            // IllegalStateException.
            check(!bitmap.isRecycled) {
                "Cannot obtain size for recycled bitmap: $bitmap [${width} x $height] + ${bitmap.config}"
            }
            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                // Estimate from the pixel count and the bytes used per pixel by the config.
                val pixelCount = width * height
                val config = bitmap.config
                // Example: a 100 x 50 RGB_565 bitmap gives 2 * 5000 = 10000 bytes; unlisted
                // configs such as ARGB_8888 count 4 bytes per pixel.
                when (config) {
                    Bitmap.Config.ALPHA_8 -> 1
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                } * pixelCount
            }.toLong()
        }

    override val isShareable: Boolean get() = true

    override val width: Int get() = bitmap.width

    override val height: Int get() = bitmap.height

    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal when their bitmaps are equal, consistent with hashCode, which
        // mixes the bitmap hash with the constant shareable flag.
        return this === other || other is BitmapImage && bitmap == other.bitmap
    }

    override fun hashCode(): Int {
        return 31 * bitmap.hashCode() + true.hashCode()
    }

    override fun toString(): String = "BitmapImage(bitmap=$bitmap, shareable=true)"
}
