package app.calendar

import com.renneno.ecommerce.data.api.models.CalendarEvent

/**
 * Marks the day on which the event starts.
 */
internal data class EventStart(val event: CalendarEvent) : CalendarItem
