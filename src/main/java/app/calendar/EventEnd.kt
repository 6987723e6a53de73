package app.calendar

import com.renneno.ecommerce.data.api.models.CalendarEvent

/**
 * Marks the day on which the event ends.
 */
internal data class EventEnd(val event: CalendarEvent) : CalendarItem
