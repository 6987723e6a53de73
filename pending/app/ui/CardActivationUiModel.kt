package app.ui

import graphics.AnnotatedText
import graphics.ColorValue

/**
 * Card activation UI model; all of its texts may be null.
 */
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
