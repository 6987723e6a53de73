package app.calendar

/** A badge of an events-calendar day: the start or the end of an event (EventStart, EventEnd). */
internal sealed interface CalendarItem
