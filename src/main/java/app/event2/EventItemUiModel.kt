/*
 * Holds the display values for one event item: nullable identifiers and image link, badge and
 * text, four Compose colors, optional preformatted date and time, and an optional zoned date
 * range.
 */
package app.event2

import androidx.compose.ui.graphics.Color as ColorValue
import java.time.ZonedDateTime

data class EventItemUiModel(
    val id: Int?,
    val slug: String?,
    val campaignId: String?,
    val imageUrl: String?,
    val badge: String,
    val gradientColor1: ColorValue,
    val gradientColor2: ColorValue,
    val backgroundColor: ColorValue,
    val fontColor: ColorValue,
    val name: String,
    val subtitle: String,
    val formattedDate: String?,
    val formattedTime: String?,
    val dateFrom: ZonedDateTime?,
    val dateTo: ZonedDateTime?
)
