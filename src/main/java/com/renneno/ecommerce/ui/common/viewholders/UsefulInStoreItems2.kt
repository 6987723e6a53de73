/*
 * Maps a list index to what transform returns for the PageElement at that index; p1 must be a
 * Number, and the index must lie within items.
 */
package com.renneno.ecommerce.ui.common.viewholders

import com.renneno.ecommerce.data.api.models.PageElement
import keys.ElementKey
import kotlin.jvm.internal.Lambda

class UsefulInStoreItems2(
    @JvmField val transform: ElementKey,
    @JvmField val items: List<PageElement>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = transform.invoke(items[(p1 as Number).toInt()])
}
