package app.util

import androidx.compose.ui.graphics.Color
import com.renneno.ecommerce.data.api.models.PageContainerEvent

/** The event's hours (EventFormatter's toTimeRangeStringOrNull), then its place; null when it has neither. */
fun PageContainerEvent.getDetailsText(): String? =
    listOfNotNull(toTimeRangeStringOrNull(), location?.takeIf { it.isNotBlank() }).joinToString(", ").ifEmpty { null }

/** A colour of the API ("#RRGGBB" or "#AARRGGBB") as a Compose colour; null when it can't be read. */
fun String.parseToComposeColor(): Color? =
    runCatching { Color(android.graphics.Color.parseColor(this)) }.getOrNull()
