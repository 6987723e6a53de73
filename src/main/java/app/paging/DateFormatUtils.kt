package app.paging

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import androidx.compose.ui.text.font.FontWeight

private const val FLAG_SMALL_FONT = 1
private const val FLAG_CENTERED = 2

/**
 * Combines the weight flag (1) and the alignment flag (2); 3 when both apply, 0 when none does.
 */
fun computeLayoutFlags(
    alignment: Int,
    fontWeightVariation: FontWeight,
): Int {
    // Any weight from FontWeight.W600 upward counts, not just FontWeight.W600 itself.
    val isSmallFont = fontWeightVariation >= FontWeight.W600
    val isCentered = alignment == 1
    return when {
        // Both flags set gives 1 or 2, which is 3.
        isCentered && isSmallFont -> FLAG_SMALL_FONT or FLAG_CENTERED
        isSmallFont -> FLAG_SMALL_FONT
        isCentered -> FLAG_CENTERED
        else -> 0
    }
}

/**
 * Uses the device's default locale, so month and day names follow the user's language.
 */
fun LocalDate.formatDate(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))

/**
 * Converts to the system zone before formatting, so the printed time can differ from the value's
 * own zone.
 */
fun ZonedDateTime.formatZonedDateTime(pattern: String): String =
    format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).withZone(ZoneId.systemDefault()))
