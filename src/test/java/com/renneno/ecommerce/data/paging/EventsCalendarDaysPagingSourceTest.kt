/*
 * Pages the events calendar with one day per item and checks how each day's badges place events in
 * rows. Events are built relative to today at UTC midnight, so the test does not depend on the
 * date it runs.
 */
package com.renneno.ecommerce.data.paging

import androidx.paging.PagingSource
import app.calendar.EmptyEventSlot
import app.calendar.EventEnd
import app.calendar.EventStart
import app.calendar.NoEventDay
import com.renneno.ecommerce.data.api.models.CalendarEvent
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The events calendar's days: each running event keeps its row while it lasts; a failed fetch is an error page. */
class EventsCalendarDaysPagingSourceTest {
    private val today = LocalDate.now()
    /**
     * Start and end are whole days offset from today. The second constructor argument is always 1.
     */
    private fun event(id: Int, name: String, from: Long, to: Long) = CalendarEvent(id, 1,
        today.plusDays(from).atStartOfDay(ZoneOffset.UTC), today.plusDays(to).atStartOfDay(ZoneOffset.UTC), name)

    @Test
    fun aLongerEventKeepsItsRowBelowAnEndedOne() = runBlocking {
        val oneDay = event(1, "A", 0, 0)
        val threeDays = event(2, "B", 0, 2)
        // The lambda lists the longer event first, yet the first row holds the one-day event, so
        // rows follow the source's own order and not the order of the fetch.
        val page = EventsCalendarDaysPagingSource { listOf(threeDays, oneDay) }
            .load(PagingSource.LoadParams.Refresh(today, 4, false)) as PagingSource.LoadResult.Page

        // Day 0 shows both events starting. On day 1 the ended event leaves an empty slot and the
        // running one shows NoEventDay. On day 2 the longer event ends in its same second row. On
        // day 3 no event is left, so the list is empty.
        assertEquals(listOf(
            listOf(EventStart(oneDay), EventStart(threeDays)),
            listOf(EmptyEventSlot, NoEventDay),
            listOf(EmptyEventSlot, EventEnd(threeDays)),
            listOf(),
        ), page.data.map { it.badges })
        // Both keys move by the load size: today + 4 and today − 4.
        assertEquals(today.plusDays(4), page.nextKey)
        assertEquals(today.minusDays(4), page.prevKey)

        // A fetch that throws, here with no start key, comes back as LoadResult.Error instead of
        // escaping from load.
        val failed = EventsCalendarDaysPagingSource { error("offline") }.load(PagingSource.LoadParams.Refresh(null, 4, false))
        assertTrue(failed is PagingSource.LoadResult.Error)
    }
}
