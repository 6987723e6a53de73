package app.calendar

import java.time.LocalDate

/**
 * Badges are the calendar items shown on this date.
 */
internal data class CalendarDay(val date: LocalDate, val badges: List<CalendarItem>) {
    override fun toString(): String {
        return "EventsCalendarDay(date=$date, badges=$badges)"
    }
}
