/*
 * Applies transform to the BasketballLevel at a given index of items and returns its result.
 */
package com.renneno.ecommerce.ui.modules.basketball.components

import com.renneno.ecommerce.data.api.models.BasketballLevel
import kotlin.jvm.internal.Lambda

class BasketballLevelsItems3(
    items: ArrayList<BasketballLevel>,
    transform: Function1<Any?, Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @JvmField
    val transform: Function1<Any?, Any?> = transform

    @JvmField
    val items: ArrayList<BasketballLevel> = items

    override fun invoke(p1: Any?): Any? {
        // toInt truncates, so 3.7 reads items[3]; a negative or too-large index throws
        // IndexOutOfBoundsException.
        val item = items[(p1 as Number).toInt()]
        return transform(item)
    }
}
