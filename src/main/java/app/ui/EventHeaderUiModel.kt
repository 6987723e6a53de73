/*
 * Bundles the texts of an event header with the badge's color and brush. Every text field is
 * nullable, while the color and the brush are required.
 */
package app.ui

import androidx.compose.ui.graphics.Brush as AnnotatedText
import androidx.compose.ui.graphics.Color as ColorValue

data class EventHeaderUiModel(
    val badgeText: String?,
    val badgeTextColor: ColorValue,
    val badgeBrush: AnnotatedText,
    val eventTitle: String?,
    val eventDescription: String?,

    val date: String?,
    val time: String?,
    val location: String?,

    val prizeDescription: String?,
)
