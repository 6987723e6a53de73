/*
 * Applies transform to the BasketballMatch at a given index of matches and returns its result.
 */
package com.renneno.ecommerce.ui.modules.basketball.components

import com.renneno.ecommerce.data.api.models.BasketballMatch
import kotlin.jvm.internal.Lambda

class BasketballMatchesItems3(
    items: List<BasketballMatch>,
    transform: Function1<Any?, Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @JvmField
    val transform: Function1<Any?, Any?> = transform

    @JvmField
    val items: List<BasketballMatch> = items

    override fun invoke(p1: Any?): Any? {
        // toInt truncates, so 1.5 reads items[1]; an index outside the list throws
        // IndexOutOfBoundsException.
        val item = items[(p1 as Number).toInt()]
        return transform(item)
    }
}
