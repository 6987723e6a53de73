// Stand-in for alexzhirkevich's qrose (io.github.alexzhirkevich:qrose), which no registry here serves: only
// rememberQrCodePainter, the member the app calls. The code is encoded by ZXing's core (served) and each dark module is
// drawn as a black square, the matrix scaled to the smaller side of the space it is drawn in.
package io.github.alexzhirkevich.qrose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

@Composable
fun rememberQrCodePainter(data: String): Painter =
    remember(data) { QrCodePainter(QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, 0, 0)) }

class QrCodePainter(val matrix: BitMatrix) : Painter() {
    override val intrinsicSize: Size get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        val cell = minOf(size.width, size.height) / matrix.width
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            if (matrix[x, y]) drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
        }
    }
}
