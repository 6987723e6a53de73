package barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws [content] (a loyalty card's number) as a QR code of the given size, black modules on white (declared nowhere;
 * written from the card preview dialog's call); [withMargin] false draws no quiet zone. No content gives a white bitmap.
 */
class CodeBitmapFactory(private val content: String?) {
    fun create(width: Int, height: Int, withMargin: Boolean): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        if (content.isNullOrEmpty() || width <= 0 || height <= 0) return bitmap
        val hints = if (withMargin) emptyMap() else mapOf(EncodeHintType.MARGIN to 0)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        for (x in 0 until width) for (y in 0 until height) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        return bitmap
    }
}
