/*
 * Looks up the PageElement at the given index and returns whatever transform produces for it. A
 * non-Number argument fails the cast, and toInt truncates fractions, so 2.9 reads items[2].
 */
package com.renneno.ecommerce.ui.common.viewholders

import com.renneno.ecommerce.data.api.models.PageElement
import kotlin.jvm.internal.Lambda

class UsefulInStoreItems3(
    items: List<PageElement>,
    transform: Function1<Any?, Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @JvmField
    val transform: Function1<Any?, Any?> = transform

    @JvmField
    val items: List<PageElement> = items

    override fun invoke(p1: Any?): Any? {
        val item = items[(p1 as Number).toInt()]
        return transform(item)
    }
}
