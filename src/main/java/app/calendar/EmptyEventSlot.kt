package app.calendar

/**
 * An empty row of a day, keeping a still running event of the day before in its row.
 */
internal object EmptyEventSlot : CalendarItem
