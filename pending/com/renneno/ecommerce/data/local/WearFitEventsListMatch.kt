/*
 * Predicate that is true when the event's id appears in the captured list; an empty list matches
 * nothing.
 */
package com.renneno.ecommerce.data.local

import com.renneno.ecommerce.data.models.WearFitEvent

class WearFitEventsListMatch(private val items: List<WearFitEvent>) : Function1<WearFitEvent, Boolean> {
    override fun invoke(e: WearFitEvent) = items.any { it.id == e.id }
}
