/*
 * Holds the colours, the optional title, body and button texts, and the button's background Brush
 * for a card activation block.
 */
package app.ui

import androidx.compose.ui.graphics.Brush as AnnotatedText
import androidx.compose.ui.graphics.Color as ColorValue

data class CardActivationUiModel(
    val boxBackgroundColor: ColorValue,
    val componentBackgroundColor: ColorValue,
    val textColor: ColorValue,
    val title: String?,
    val content: String?,
    val buttonText: String?,
    val buttonTextColor: ColorValue,
    val buttonBackgroundBrush: AnnotatedText,
)
