/*
 * Factory callback that returns a new EventsCalendarDaysPagingSource on each call; the source
 * loads a range by passing its start, its inclusive end and the continuation to the repository's
 * getCalendarEventsInRange.
 */
package com.renneno.ecommerce.data.repositories;

import com.renneno.ecommerce.data.paging.EventsCalendarDaysPagingSource;

import kotlin.jvm.functions.Function0;

public final class EventsCalendarDaysPagerProvider implements Function0 {

    public final ScreenRepository repository;

    public EventsCalendarDaysPagerProvider(ScreenRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        return new EventsCalendarDaysPagingSource((range, continuation) -> this.repository.getCalendarEventsInRange(range.getStart(), range.getEndInclusive(), continuation));
    }
}
