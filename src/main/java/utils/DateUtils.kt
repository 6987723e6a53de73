package utils

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Dates as the screens show them. */
object DateUtils {
    /** [date] in [pattern] (as "dd.MM.yyyy"). */
    fun format(date: LocalDateTime, pattern: String): String = date.format(DateTimeFormatter.ofPattern(pattern))
}
