package app.calendar

import dates.LocalDateIterator
import java.time.LocalDate

internal class DateRange(
    val start: LocalDate,
    val endInclusive: LocalDate,
) : Iterable<LocalDate> {

    /**
     * Equality uses both bounds only, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateRange) return false

        if (start != other.start) return false
        if (endInclusive != other.endInclusive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        // Combines both bounds with the usual multiplier 31 so ranges differing in either end
        // usually hash apart.
        result = 31 * result + endInclusive.hashCode()
        return result
    }

    override fun iterator(): Iterator<LocalDate> {
        // Each call returns a fresh iterator, so the range can be iterated more than once.
        return LocalDateIterator(start, endInclusive)
    }

    override fun toString(): String {
        return "DateProgression(start=$start, endInclusive=$endInclusive)"
    }
}
