/*
 * Renders a MatchCard for each BasketballMatch in matches by index. Unlike the other item
 * renderers here, it keeps no remembered click state. Once K approves the dirty mask, it reads the
 * match and passes it with scope.a(0.75f) to MatchCard, between the calls to T and p(false).
 */
package com.renneno.ecommerce.ui.modules.basketball.components

import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.d_2
import com.renneno.ecommerce.data.api.models.BasketballMatch
import functions.QuadFunction
import kotlin.jvm.internal.Lambda
import matchcards.MatchCardKt

class BasketballMatchesItems4(@JvmField val matches: List<BasketballMatch>) : Lambda<Any?>(4),
    QuadFunction {

    override fun invoke(
        p1: Any?,
        index: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val scope = p1 as b_2
        val position = (index as Number).toInt()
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
        // With a dirty of 2 or 16 or 128 = 146, the second argument is false; with 18 it is true.
        if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
            // An index outside matches throws IndexOutOfBoundsException before T is called.
            val item = matches[position]
            composer.T(-816723160)
            // The scope is used only here, through a(0.75f) as the third argument.
            MatchCardKt.MatchCard(item, null, scope.a(0.75f), false, composer, 48, 8)
            composer.p(false)
        } else {
            composer.N()
        }
        return Unit
    }
}
