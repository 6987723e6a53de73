package dates

import java.text.SimpleDateFormat
import java.util.Locale

/** The chat's time labels: the time alone for today, date and time for older messages. */
object DateFormatting {
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val dateTimeFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    fun isSameDay(first: Long, second: Long): Boolean = !first.hasDateChanged(second)
}
