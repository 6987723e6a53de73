/*
 * Renders each BasketballLevel in items as a clickable text label, coloured darker when it matches
 * currentLevel. invoke turns the change bits into a dirty mask and then either draws the item or
 * calls N. Drawing copies Typography.label with the chosen colour and keeps a remembered
 * ClickLambda that hands the item to onLevelClick. It then passes the name, a modifier built by
 * g_2.c around that action, and the style to Z_2.b.
 */
package com.renneno.ecommerce.ui.modules.basketball.components

import androidx.compose.foundation.g_2
import androidx.compose.foundation.lazy.b_2
import androidx.compose.material3.Z_2
import androidx.compose.runtime.d_2
import com.renneno.ecommerce.data.api.models.BasketballLevel
import composition.Remembered
import functions.QuadFunction
import itemlambdas.ClickLambda
import kotlin.jvm.internal.Lambda
import modifiers.Modifiers
import textstyles.StyleSpec
import theme.Neutrals
import typography.Typography

class BasketballLevelsItems4(
    @JvmField val items: ArrayList<BasketballLevel>,
    @JvmField val currentLevel: BasketballLevel?,
    @JvmField val onLevelClick: (BasketballLevel) -> Unit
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
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(position)) 32 else 16)
        }
        // 0x93 is 147; dirty and 147 equals 146 only when bits 1, 4 and 7 are set and bit 0 is
        // clear, so a dirty of 18 gives true.
        if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
            val item = items[position]
            composer.T(297981875)
            val name = item.name
            // The colour check uses ==, so equals decides the match. When currentLevel is null,
            // every label gets Neutrals.Grey; otherwise only an equal level gets DarkGrey.
            val textStyle = StyleSpec.copy(
                Typography.label, 0L, 0L,
                if (currentLevel == item) Neutrals.DarkGrey else Neutrals.Grey,
                null, 0L, 0L, null, null, 0, 16777211
            )
            val clickHandler = this.onLevelClick
            val invalid = composer.g(clickHandler) or composer.g(item)
            var remembered = composer.H()
            // Boolean or runs both g calls. A new ClickLambda is stored through e0 when either
            // call returns true or H gives Remembered.EMPTY.
            if (invalid || remembered === Remembered.EMPTY) {
                remembered = ClickLambda(7, clickHandler, item)
                composer.e0(remembered)
            }
            val clickAction = remembered as Function0<*>
            // The click action reaches the label only through the modifier from g_2.c, not through
            // a parameter of Z_2.b.
            Z_2.b(
                name, g_2.c(Modifiers.EMPTY, false, null, clickAction, 7), 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65532
            )
            composer.p(false)
        } else {
            composer.N()
        }
        return Unit
    }
}
