package ui.barcode

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer

/** [content] as a Code 128 barcode, stretched over [modifier]'s size (declared nowhere; written from `app/loyalty/PreviewComposable`'s calls). */
@Composable
fun Barcode(content: String, modifier: Modifier) {
    val bitmap = remember(content) {
        runCatching {
            val matrix = Code128Writer().encode(content, BarcodeFormat.CODE_128, 0, 1)
            Bitmap.createBitmap(matrix.width, 1, Bitmap.Config.ARGB_8888).apply {
                for (x in 0 until matrix.width) setPixel(x, 0, if (matrix[x, 0]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
            }
        }.getOrNull()
    }
    // A content that can't be drawn (empty, not Code 128) draws nothing, as the code's error painter does.
    if (bitmap != null) Image(bitmap.asImageBitmap(), null, modifier, contentScale = ContentScale.FillBounds)
}
