/*
 * Predicate that casts its argument to WearFitEvent and matches it when any given event shares its
 * id.
 */
package com.renneno.ecommerce.data.local

import com.renneno.ecommerce.data.models.WearFitEvent

class SameIdAsAnyEvent(private val events: List<WearFitEvent>) : (Any) -> Boolean {
    override fun invoke(old: Any): Boolean {
        val oldEvent = old as WearFitEvent
        return events.any { oldEvent.id == it.id }
    }
}
