/*
 * Predicate that matches any WearFitEvent sharing the captured target's id, whatever its other
 * fields hold.
 */
package com.renneno.ecommerce.data.local

import com.renneno.ecommerce.data.models.WearFitEvent

class WearFitEventTargetMatch(private val target: WearFitEvent) : Function1<WearFitEvent, Boolean> {
    override fun invoke(element: WearFitEvent) = element.id == target.id
}
