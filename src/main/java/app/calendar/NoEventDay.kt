package app.calendar

/**
 * A day inside a running event, neither its first nor its last day.
 */
internal object NoEventDay : CalendarItem
