/*
 * Carries a message's text, gradient and text colours and optional landingPageId.
 */
package easteregg

import androidx.compose.ui.graphics.Color

data class EasterEggMessage(
    val text: String,
    val firstColor: Color,
    val secondColor: Color,
    val textColor: Color,
    val landingPageId: Int?,
)
