/*
 * Pairs a calendar event with its day count and end flag as one CalendarItem.
 */
package app.compose.lambdas

data class EventItem(
    val event: CalendarEvent2,
    val numberOfDays: Int,
    val isEnd: Boolean,
) : CalendarItem {
    override fun toString(): String = "Event(event=$event, numberOfDays=$numberOfDays, isEnd=$isEnd)"
}
