package barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

/**
 * Draws [content] as a Code 128 barcode (declared nowhere; written from the coupon dialogs' calls) of the given size,
 * black bars on white; [withMargin] false draws no quiet zone. No content gives an empty white bitmap.
 */
class BarcodeWriter(private val content: String?) {
    fun encode(width: Int, height: Int, withMargin: Boolean): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        if (content.isNullOrEmpty() || width <= 0 || height <= 0) return bitmap
        val hints = if (withMargin) emptyMap() else mapOf(EncodeHintType.MARGIN to 0)
        val matrix = MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height, hints)
        for (x in 0 until width) for (y in 0 until height) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        return bitmap
    }
}

/** The image coupon dialog's name for [BarcodeWriter]: [generate] is its encode. */
class BarcodeBitmapWriter(private val content: String?) {
    fun generate(width: Int, height: Int, withMargin: Boolean): Bitmap = BarcodeWriter(content).encode(width, height, withMargin)
}

/** The WelbeNix details dialog's name for [BarcodeWriter]: [createBitmap] is its encode. */
class BarcodeEncoder(private val content: String?) {
    fun createBitmap(width: Int, height: Int, withMargin: Boolean): Bitmap = BarcodeWriter(content).encode(width, height, withMargin)
}
