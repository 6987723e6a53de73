/*
 * Draws one of two backgrounds into the given drawing scope, depending on mode. Both paths read
 * the two state holders afresh on every call and cast each value, so a state holding an unexpected
 * type fails with ClassCastException at draw time.
 */
package app.loyalty

import d8.f_2
import n6.s_2
import app.ui.layout.q4_2
import p6.d_2
import p6.g_2
import p6.h_2
import q5.e0_2
import r5.z1_2
import v30.a_2

// Mode 0 fills a gradient between the two state colors; any other mode draws
// a stroked circle plus a filled one whose radius comes from the second state.
class DrawBackgroundLambda(
    val startColorState: z1_2<*>,
    val endColorState: z1_2<*>,
    val mode: Int,
) : Function1<d_2, Unit> {

    override fun invoke(
        drawScope: d_2,
    ): Unit {
        when (mode) {
            0 -> {
                // The list holds two entries, first from the start state and then from the end
                // state, so their order sets the direction of the fill.
                val colorStops = listOf(
                    s_2((startColorState.getValue() as s_2).a),
                    s_2((endColorState.getValue() as s_2).a),
                )
                d_2.l0(
                    drawScope,
                    a_2.j(colorStops),
                    0L,
                    0L,
                    0f,
                    null,
                    null,
                    0,
                    126,
                )
            }
            else -> {
                val strokeWidth = drawScope.V(q4_2.c)
                val color = (startColorState.getValue() as s_2).a
                val outerRadius = drawScope.V(e0_2.c / 2f)
                val halfStroke = strokeWidth / 2f
                // Subtracting half the stroke width keeps the stroke inside the outer radius: a
                // stroke width of 4 and an outer radius of 40 give a radius of 38.
                d_2.u0(drawScope, color, outerRadius - halfStroke, 0L, h_2(strokeWidth, 0f, 0, 0, null, 30), 108)
                // The second circle is drawn only when comparing the end state's value with 0
                // gives a positive result. Otherwise only the stroked circle appears.
                if (f_2.a((endColorState.getValue() as f_2).d, 0) > 0) {
                    d_2.u0(
                        drawScope,
                        (startColorState.getValue() as s_2).a,
                        drawScope.V((endColorState.getValue() as f_2).d) - halfStroke,
                        0L,
                        g_2.a,
                        108,
                    )
                }
            }
        }
        return Unit
    }
}
