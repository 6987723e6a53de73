package dates

import java.util.Calendar

/** True when [other] falls on another calendar day (device time zone) than this time, both in epoch millis. */
fun Long.hasDateChanged(other: Long): Boolean {
    val a = Calendar.getInstance().apply { timeInMillis = this@hasDateChanged }
    val b = Calendar.getInstance().apply { timeInMillis = other }
    return a.get(Calendar.YEAR) != b.get(Calendar.YEAR) || a.get(Calendar.DAY_OF_YEAR) != b.get(Calendar.DAY_OF_YEAR)
}
