/*
 * Draws a full-width text banner on the info background; it reacts to taps only when a click
 * handler is given.
 */
package banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTextStyles

/** An information banner across the screen; tapping it calls onClick, when there is one. */
@Composable
fun InfoBanner(text: String, onClick: (() -> Unit)?, modifier: Modifier = Modifier) {
    val base = modifier.fillMaxWidth().background(AppColors.infoBackground)
    // Clickable comes before padding, so the whole banner, its 16 dp padding included, takes taps;
    // a null onClick adds no click handling or ripple.
    Text(text, (if (onClick != null) base.clickable(onClick = onClick) else base).padding(16.dp), color = AppColors.textPrimary, style = AppTextStyles.body14)
}
