package calendar

/** A line of a day in the calendar's day strip. */
sealed interface DaySlot

/** An event's pill in a day's line: the part of the line's width it takes, and whether it ends at the line's end. */
data class EventSlot(val event: EventUiModel, val widthFraction: Float, val alignEnd: Boolean) : DaySlot
