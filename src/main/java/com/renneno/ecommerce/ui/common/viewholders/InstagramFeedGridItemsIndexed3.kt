/*
 * Maps an index to null but still reads items at that index, so an out-of-range index throws
 * instead of returning.
 */
package com.renneno.ecommerce.ui.common.viewholders

import kotlin.jvm.internal.Lambda

class InstagramFeedGridItemsIndexed3(@JvmField val items: List<Any>) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        items[index]
        return null
    }
}
