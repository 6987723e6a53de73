/*
 * Serves calendar days page by page, keyed by a page's first date and bounded to one year either
 * side of the date the source was created. load clamps the requested span, fetches events for it,
 * and passes every fetched date through buildDayItems together with the previous date's items. It
 * then keeps only the page's own dates.
 */
package com.renneno.ecommerce.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.calendar.CalendarDay
import app.calendar.CalendarItem
import app.calendar.DateRange
import app.calendar.EmptyEventSlot
import app.calendar.EventEnd
import app.calendar.EventStart
import app.calendar.NoEventDay
import com.renneno.ecommerce.data.api.models.CalendarEvent
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

internal class EventsCalendarDaysPagingSource(
    private val fetch: suspend (DateRange) -> List<CalendarEvent>,
) : PagingSource<LocalDate, CalendarDay>() {

    private val today = LocalDate.now()
    private val minDate = today.minusYears(1)
    private val maxDate = today.plusYears(1)

    override fun getRefreshKey(state: PagingState<LocalDate, CalendarDay>): LocalDate {
        throw IllegalStateException("Not implemented")
    }

    override suspend fun load(params: LoadParams<LocalDate>): LoadResult<LocalDate, CalendarDay> {
        return try {
            val loadSize = params.loadSize.toLong()
            // With no key the first page is centred on today: a loadSize of 60 gives key today
            // minus 30 and nextKey today plus 30.
            val key = params.key ?: today.minusDays(loadSize / 2)
            val nextKey = key.plusDays(loadSize)
            val startDate = if (key < minDate) minDate else key
            val endDate = if (nextKey > maxDate) maxDate else nextKey
            // The page holds startDate up to the day before inclusiveEndDate, so at the upper
            // bound one day is added to keep maxDate itself.
            val inclusiveEndDate = if (endDate == maxDate) endDate.plusDays(1) else endDate

            // Events are fetched for the page range widened by 30 days on each side
            val dateRangeToFetch = DateRange(startDate.minusDays(30), inclusiveEndDate.plusDays(30).minusDays(1))
            val allEvents = fetch(dateRangeToFetch)
            // Carries each date's items into the next call, so a day's slot padding follows the
            // day before it. The 30 extra earlier days give the page's first day that history.
            var previousItem: List<CalendarItem> = emptyList()
            val fullRange = dateRangeToFetch.map { date ->
                previousItem = buildDayItems(date, allEvents, previousItem)
                CalendarDay(date, previousItem)
            }

            val properItemsToReturn = fullRange.filter { it.date >= startDate && it.date <= inclusiveEndDate.minusDays(1) }

            val nextKeyToReturn = if (nextKey >= maxDate) null else nextKey
            // Paging stops at the window edges; otherwise the previous page starts loadSize days
            // earlier.
            val prevKeyToReturn = if (key <= minDate) null else key.minusDays(loadSize)

            return LoadResult.Page(
                data = properItemsToReturn,
                prevKey = prevKeyToReturn,
                nextKey = nextKeyToReturn
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Other failures become an error page here; cancellation propagates.
            Timber.d(e)
            LoadResult.Error(e)
        }
    }

    private fun buildDayItems(
        date: LocalDate,
        events: List<CalendarEvent>,
        previousItem: List<CalendarItem>,
    ): List<CalendarItem> {
        val dayEvents = events.filter { event ->
            val eventStart = event.dateFrom.toLocalDate()
            val eventEnd = event.dateTo.toLocalDate()

            // Both ends are inclusive, so an event appears on its first and on its last day.
            date <= eventEnd && date >= eventStart
        }

        if (dayEvents.isEmpty()) return emptyList()

        val eventsForTheDay = dayEvents.map { event ->
            when {
                // An event that starts and ends on the same day matches here first and counts as a
                // start. Days strictly between an event's ends become NoEventDay.
                date == event.dateFrom.toLocalDate() -> EventStart(event)
                date == event.dateTo.toLocalDate() -> EventEnd(event)
                else -> NoEventDay
            }
        }

        val noEvents = eventsForTheDay.filterIsInstance<NoEventDay>()
        val eventEndDays = eventsForTheDay.filterIsInstance<EventEnd>()
        val eventStartDays = eventsForTheDay.filterIsInstance<EventStart>()
        val eventsSorted = eventStartDays.sortedBy { it.event.name }

        // Pad with empty slots up to the first event of the previous day that is still running
        val emptySlots = if (noEvents.isNotEmpty() || eventEndDays.isNotEmpty()) {
            // Counts the items ahead of the first event that started the previous day and still
            // runs after this date. For example, a previous day of [NoEventDay, EventStart(B)]
            // with B continuing gives one empty slot.
            val previousItemFirstEventStartRank = previousItem.indexOfFirst {
                it is EventStart && date < it.event.dateTo.toLocalDate()
            }

            if (previousItemFirstEventStartRank == -1) {
                // Without such an event, the previous day's empty slots are carried over.
                previousItem.filterIsInstance<EmptyEventSlot>()
            } else {
                List(previousItemFirstEventStartRank) { EmptyEventSlot }
            }
        } else {
            emptyList()
        }

        // Order: padding, continuing events, events ending today, then events starting today
        // sorted by name.
        return buildList {
            addAll(emptySlots)
            addAll(noEvents)
            addAll(eventEndDays)
            addAll(eventsSorted)
        }
    }
}
