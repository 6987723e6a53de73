package app.util

import androidx.compose.ui.graphics.Color
import com.renneno.ecommerce.data.api.models.PageContainerEvent
import java.time.format.DateTimeFormatter

private val dayMonth = DateTimeFormatter.ofPattern("dd.MM")
private val dayMonthYear = DateTimeFormatter.ofPattern("dd.MM.yyyy")
private val hourMinute = DateTimeFormatter.ofPattern("HH:mm")

/** The event's days: "dd.MM.yyyy" for one day, "dd.MM – dd.MM.yyyy" for several; null without a start. */
fun PageContainerEvent.getDateText(): String? {
    val from = dateFrom ?: return null
    val to = dateTo
    return if (to == null || to.toLocalDate() == from.toLocalDate()) from.format(dayMonthYear)
    else "${from.format(dayMonth)} – ${to.format(dayMonthYear)}"
}

/** The event's hours and place: "HH:mm – HH:mm", then the location; null when it has neither. */
fun PageContainerEvent.getDetailsText(): String? {
    val hours = dateFrom?.let { from -> listOfNotNull(from, dateTo).joinToString(" – ") { it.format(hourMinute) } }
    return listOfNotNull(hours, location?.takeIf { it.isNotBlank() }).joinToString(", ").ifEmpty { null }
}

/** A colour of the API ("#RRGGBB" or "#AARRGGBB") as a Compose colour; null when it can't be read. */
fun String.parseToComposeColor(): Color? =
    runCatching { Color(android.graphics.Color.parseColor(this)) }.getOrNull()
