package dates

import java.time.LocalDate

/** Walks day by day from [start] through [endInclusive]; nothing when start is after the end. */
class LocalDateIterator(start: LocalDate, private val endInclusive: LocalDate) : Iterator<LocalDate> {

    private var next = start

    override fun hasNext(): Boolean = !next.isAfter(endInclusive)

    override fun next(): LocalDate {
        if (!hasNext()) throw NoSuchElementException()
        return next.also { next = it.plusDays(1) }
    }
}
