/*
 * Adapts itemContent to an untyped two-argument call: p1 is cast to SpanScope, p2 to an index into
 * items, and the element at that index goes to itemContent.
 */
package com.renneno.ecommerce.ui.common.viewholders

import com.renneno.ecommerce.data.api.models.PageElement
import gridspan.SpanLambda
import kotlin.jvm.internal.Lambda
import lazygrid.ItemSpan
import lazygrid.SpanScope

class InstagramFeedGridItemsIndexed2(
    @JvmField val itemContent: SpanLambda,
    @JvmField val items: List<PageElement>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as SpanScope
        val index = (p2 as Number).toInt()
        val item = items[index]
        // The result must be an ItemSpan, or the cast throws; only its packedValue carries over
        // into the new ItemSpan.
        val packedSpan = (itemContent.invoke(scope, index, item) as ItemSpan).packedValue
        return ItemSpan(packedSpan)
    }
}
