/*
 * Wraps a collector so that every PagingData it receives has each item replaced by its eventDays
 * before it goes to the wrapped collector.
 */
package com.renneno.ecommerce.ui.modules.account

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

class EventDaysCollector(
    private val upstream: FlowCollector<PagingData<CalendarEvent2>>,
) : FlowCollector<PagingData<CalendarEvent2>> {
    override suspend fun emit(value: PagingData<CalendarEvent2>) {
        upstream.emit(value.map(CalendarEvent2::eventDays))
    }
}
