/*
 * Renders a UsefulInStoreCard for the PageElement at each index of items. invoke turns the change
 * bits into a dirty mask. When K allows it, invoke looks up the item, reuses or replaces a
 * remembered ClickLambda that binds onClick to that item, and passes it to the card; otherwise it
 * calls N.
 */
package com.renneno.ecommerce.ui.common.viewholders

import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.d_2
import com.renneno.ecommerce.data.api.models.PageElement
import composition.Remembered
import functions.QuadFunction
import itemlambdas.ClickLambda
import kotlin.jvm.internal.Lambda
import usefulinstore.UsefulInStoreCardKt

class UsefulInStoreItems4(
    @JvmField val items: List<PageElement>,
    @JvmField val onClick: (PageElement) -> Unit
) : Lambda<Any?>(4), QuadFunction {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val scope = p1 as b_2
        val position = (p2 as Number).toInt()
        val composer = p3 as d_2
        val changed = (p4 as Number).toInt()
        // Recompose only when the scope or the index changed.
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Bits 4–5 (mask 0x30) are the index's slot: unless changed already fills them, they
        // become 32 when e(position) returns true and 16 otherwise.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(position)) 32 else 16)
        }
        if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
            // An index outside items throws IndexOutOfBoundsException here, before T is called.
            val item = items[position]
            composer.T(1711636986)
            val clickHandler = this.onClick
            val invalid = composer.g(clickHandler) or composer.g(item)
            var remembered = composer.H()
            // Both g checks always run because Boolean or does not short-circuit; a true result or
            // the EMPTY sentinel yields a new ClickLambda.
            if (invalid || remembered === Remembered.EMPTY) {
                remembered = ClickLambda(1, clickHandler, item)
                composer.e0(remembered)
            }
            UsefulInStoreCardKt.UsefulInStoreCard(item, remembered as Function0<*>, null, composer, 0)
            composer.p(false)
        } else {
            composer.N()
        }
        return Unit
    }
}
