/*
 * Predicate matching an item, cast to WearFitEvent, whose id equals the given event's.
 */
package com.renneno.ecommerce.data.local

import com.renneno.ecommerce.data.models.WearFitEvent

class SameIdAsEvent(private val event: WearFitEvent) : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean = (item as WearFitEvent).id == event.id
}
