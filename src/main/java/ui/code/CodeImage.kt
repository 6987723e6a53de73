package ui.code

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.github.alexzhirkevich.qrose.rememberQrCodePainter

/** [text] as a QR code (declared nowhere; written from `app/loyalty/PreviewComposable`'s call). */
@Composable
fun CodeImage(text: String, contentDescription: String?, modifier: Modifier) {
    Image(rememberQrCodePainter(text), contentDescription, modifier)
}
