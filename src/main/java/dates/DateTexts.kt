package dates

import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** [date] in [pattern], in the device's language ("LLLL" gives the month's name). */
fun formatDate(date: LocalDate, pattern: String): String = date.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))

/** [dateTime] in [pattern] at its own offset ("HH:mm"). */
fun formatZonedDateTime(dateTime: ZonedDateTime, pattern: String): String =
    dateTime.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))
