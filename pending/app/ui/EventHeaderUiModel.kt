package app.ui

import app.graphics.AnnotatedText
import app.graphics.ColorValue

/**
 * Nullable texts may be absent; badge colour and brush are always required.
 */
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
