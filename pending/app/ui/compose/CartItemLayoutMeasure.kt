/*
 * Measures one child against new constraints built from the incoming ones and a spacing term, and
 * hands the result, wrapped in a PlacementBlock, to h0_2.s0. The type picks the constraint path
 * and the PlacementBlock type: 0, 2 or 3.
 */
package app.ui.compose

import f7.e0_2
import f7.h0_2

class CartItemLayoutMeasure(
    val type: Int,
    val spacing: Float,
) : i70.l_2 {
    override fun e(
        scopeArg: Any?,
        measurableArg: Any?,
        constraintsArg: Any?,
    ): Any? {
        val scope = scopeArg as h0_2
        val measurable = measurableArg as e0_2
        val constraints = constraintsArg as d8.a_2
        when (type) {
            0 -> {
                val maxWidth = d8.a_2.i(constraints.a)
                // The width is twice k0 of spacing plus the value read from the constraints. For
                // example, k0 giving 12 with 300 read gives 324. Every type other than 1 takes
                // this path; 0 and the others differ only in PlacementBlock type 0 or 3, and both
                // call place(0, 0).
                val width = scope.k0(spacing) * 2 + maxWidth
                val placeable = measurable.A(d8.a_2.b(constraints.a, 0, width, 0, 0, 13))
                return h0_2.s0(scope, placeable.d, placeable.e, PlacementBlock(placeable, 0))
            }
            1 -> {
                // Type 1 builds constraints from k0 of doubled spacing and constraints.a, then
                // places through PlacementBlock type 2.
                val placeable = measurable.A(d8.b_2.i(scope.k0(spacing * 2), 0, constraints.a))
                return h0_2.s0(scope, placeable.d, placeable.e, PlacementBlock(placeable, 2))
            }
            else -> {
                val maxWidth = d8.a_2.i(constraints.a)
                val width = scope.k0(spacing) * 2 + maxWidth
                val placeable = measurable.A(d8.a_2.b(constraints.a, 0, width, 0, 0, 13))
                return h0_2.s0(scope, placeable.d, placeable.e, PlacementBlock(placeable, 3))
            }
        }
    }
}
