package app.ui4

/**
 * A date value that keeps its calendar fields and its UTC millis side by side. Nothing checks that
 * the two agree.
 */
class CalendarDate(year: Int, month: Int, dayOfMonth: Int, utcTimeMillis: Long) :
    Comparable<CalendarDate> {

    /**
     * The year value.
     */
    val year: Int

    /**
     * The month of the year.
     */
    val month: Int

    /**
     * The day of the month.
     */
    val dayOfMonth: Int

    /**
     * the [CalendarDate] in UTC in milliseconds from the epoch.
     */
    val utcTimeMillis: Long

    init {
        this.year = year
        this.month = month
        this.dayOfMonth = dayOfMonth
        this.utcTimeMillis = utcTimeMillis
    }

    /**
     * Compares by [utcTimeMillis] time order.
     */
    override fun compareTo(other: CalendarDate): Int {
        // Ordering uses only utcTimeMillis. Two dates with the same millis compare as 0 but may
        // still be unequal if their fields differ.
        return utcTimeMillis.compareTo(other.utcTimeMillis)
    }

    /**
     * Determines whether some other date is equal to this [CalendarDate].
     */
    override fun equals(other: Any?): Boolean {
        // Equality needs all four fields to match, which is stricter than compareTo. Sorted sets
        // can therefore treat as duplicates dates that equals keeps apart.
        if (this === other) return true
        if (other !is CalendarDate) return false

        if (year != other.year) return false
        if (month != other.month) return false
        if (dayOfMonth != other.dayOfMonth) return false
        if (utcTimeMillis != other.utcTimeMillis) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields as equals, 31-multiplied in field order, so equal dates
        // always hash alike.
        var result = year
        result = 31 * result + month
        result = 31 * result + dayOfMonth
        result = 31 * result + utcTimeMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return "CalendarDate(" +
                "year=$year, month=$month, dayOfMonth=$dayOfMonth, utcTimeMillis=$utcTimeMillis" +
                ')'
    }
}
