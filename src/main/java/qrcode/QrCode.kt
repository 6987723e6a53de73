package qrcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.Toolbar
import io.github.alexzhirkevich.qrose.rememberQrCodePainter
import theme.AppTextStyles

/**
 * The loyalty card's QR screen (declared nowhere in the first commit; written from LoyaltyCardQrFragment's call): a
 * top bar whose arrow goes back, the card number [code] as a QR code on white, and the number under it. No code, no QR.
 */
@Composable
fun QrCode(code: String?, onNavIconClick: () -> Unit) {
    Column(Modifier.fillMaxSize().background(Color.White), horizontalAlignment = Alignment.CenterHorizontally) {
        Toolbar(onNavIconClick)
        if (!code.isNullOrBlank()) {
            Image(rememberQrCodePainter(code), null, Modifier.padding(32.dp).fillMaxWidth().aspectRatio(1f))
            Text(code, Modifier.fillMaxWidth(), color = Color.Black, textAlign = TextAlign.Center, style = AppTextStyles.title)
        }
    }
}
