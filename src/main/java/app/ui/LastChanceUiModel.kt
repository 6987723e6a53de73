/*
 * Carries the display data for a last-chance promotion: optional video or image media, subtitle
 * and title sizes, text and button colours, horizontal alignment, an optional end time and upsell
 * visibility.
 */
package app.ui

import java.time.LocalDateTime
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.graphics.Color

data class LastChanceUiModel(
    val videoUrl: String?,
    val hasSound: Boolean,
    val imageUrl: String?,
    val subtitle: String?,
    val subtitleFontSizeSp: Int,
    val titleFontSizeSp: Int,
    val textColor: Color,
    val textBackground: Color,
    val buttonText: String?,
    val buttonColor: Color,
    val buttonTextColor: Color,
    val horizontalAlignment: BiasAlignment.Horizontal,
    val activeTo: LocalDateTime?,
    val isUpsellVisible: Boolean,
)
