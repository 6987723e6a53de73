/*
 * Renders one grid cell per index of a PageElement list. invoke unpacks the scope, index, composer
 * and change bits, builds a dirty mask from them, and then either runs the item body or calls N.
 * The item body keeps a remembered ClickLambda that binds handler to the item, and passes it to
 * O_2.c together with an ItemContentLambda built from the item, the index and content.
 */
package com.renneno.ecommerce.ui.common.viewholders

import androidx.compose.material3.O_2
import androidx.compose.runtime.d_2
import clicks.ElementClickHandler
import com.renneno.ecommerce.data.api.models.PageElement
import composablelambdas.ComposableLambdas
import composition.Remembered
import functions.QuadFunction
import itemlambdas.ClickLambda
import itemlambdas.ItemContentLambda
import kotlin.jvm.internal.Lambda
import lazygrid.GridItemScope

class InstagramFeedGridItemsIndexed4(
    @JvmField val items: List<PageElement>,
    @JvmField val handler: ElementClickHandler,
    @JvmField val content: QuadFunction
) : Lambda<Any?>(4), QuadFunction {

    override fun invoke(
        p1: Any?,
        index: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val scope = p1 as GridItemScope
        val position = (index as Number).toInt()
        val composer = p3 as d_2
        val changed = (p4 as Number).toInt()
        // Recompose only when the scope or the index changed.
        var dirty: Int
        // Bits 1–2 (mask 6) are the scope's slot: when changed leaves them at zero, the slot
        // becomes 4 if g(scope) returns true and 2 otherwise.
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(position)) 32 else 16)
        }
        // 0x93 is 147, so dirty and 147 equals 146 only when bits 1, 4 and 7 are set and bit 0 is
        // clear. For example, 2 or 16 or 128 = 146 makes the second argument false, while 18 makes
        // it true.
        if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
            val item = items[position]
            composer.T(1772739440)
            val clickHandler = this.handler
            val invalid = composer.g(clickHandler) or composer.g(item)
            var onClick = composer.H()
            // Boolean or runs both g calls. A fresh ClickLambda is stored through e0 when either
            // call returns true or H gives the Remembered.EMPTY sentinel.
            if (invalid || onClick === Remembered.EMPTY) {
                onClick = ClickLambda(0, clickHandler, item)
                composer.e0(onClick)
            }
            O_2.c(
                onClick as Function0<*>, null, false, null, 0L, 0L, 0.0f, null, null,
                ComposableLambdas.remember(-156185021, ItemContentLambda(item, position, this.content), composer),
                composer, 0, 1022
            )
            composer.p(false)
        } else {
            composer.N()
        }
        return Unit
    }
}
