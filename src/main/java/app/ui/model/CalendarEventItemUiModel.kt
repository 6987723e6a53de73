/*
 * Display data for one calendar entry; all fields except fontColor are nullable.
 */
package app.ui.model

import java.time.ZonedDateTime

import androidx.compose.ui.graphics.Color

data class CalendarEventItemUiModel(
    val time: ZonedDateTime?,
    val badge: String?,
    val badgeColor1: Color?,
    val badgeColor2: Color?,
    val fontColor: Color,
    val name: String?,
    val subtitle: String?,
    val date: ZonedDateTime?,
    val queryLink: String?
)
