/*
 * Bundles four typed one-argument behaviours and a fallback into one Function1, with kind choosing
 * the behaviour and value supplying the integer each one uses. Each branch casts its argument to
 * the type it expects, so an argument of another type fails at the cast.
 */
package app.ui

import androidx.compose.foundation.lazy.b_2
import androidx.compose.ui.geometry.Offset
import com.renneno.ecommerce.ui.common.viewholders.ViewHolderStateCache
import theme.AppColors

internal class KindedFunction(
    private val value: Int,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * owner is not stored; this form always selects kind 3.
     */
    constructor(owner: b_2, value: Int) : this(value, 3)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Stores the Int argument against key value in the shared cache and returns Unit.
                ViewHolderStateCache.states.put(value, p1 as Int)
                return Unit
            }
            1 -> {
                p1 as Int
                // The cast only checks the argument; the result is value whatever the Int was.
                return value
            }
            2 -> {
                p1 as p6.d_2
                // Separator along the right edge; for value 0 also along the top and bottom edges
                val separatorLineWidth = p1.V(1)
                val halfLineWidth = separatorLineWidth / 2
                // With e().width 100 and a line width of 4, halfLineWidth is 2 and the vertical
                // line sits at x 98.
                val separatorX = p1.e().width - halfLineWidth
                p1.C(
                    AppColors.Swatch14,
                    Offset(separatorX, 0f),
                    Offset(separatorX, p1.e().height),
                    separatorLineWidth
                )
                fun drawSeparatorLineAt(y: Float) {
                    p1.C(
                        AppColors.Swatch14,
                        Offset(0f, y),
                        Offset(p1.e().width, y),
                        separatorLineWidth
                    )
                }
                if (value == 0) {
                    drawSeparatorLineAt(halfLineWidth)
                    drawSeparatorLineAt(p1.e().height - halfLineWidth)
                }
                return Unit
            }
            3 -> {
                p1 as x4.k0_2
                val snapshot = e6.q_2.f()
                val readObserver = snapshot?.e()
                e6.q_2.n(snapshot, e6.q_2.k(snapshot), readObserver)
                var pageSize = p1.a
                // A count of -1 becomes 2, so value 10 gives calls with 10 and 11; zero or another
                // negative count makes no call.
                if (pageSize == -1) {
                    pageSize = 2
                }
                for (i in 0 until pageSize) {
                    p1.a(value + i)
                }
                return Unit
            }
            else -> return (p1 as w4.s_2).a - value
        }
    }
}
