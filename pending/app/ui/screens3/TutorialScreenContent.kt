/*
 * Supplies two composable bodies tied to one pager state. Variant 0 lays out a column inside the
 * given padding, holding the pager and then the tutorial footer. Any other variant draws an
 * indicator positioned from pagerState.d.b(). Built with the same pagerState instance, the pager,
 * footer and indicator all read one shared state object.
 */
package app.ui.screens3

import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.PrileRaTutorialKt
import app.compose.lambda.PagerPageContent
import g6.o_2
import theme.AppColors
import i70.l_2
import n6.i0_2
import app.ui.layout.q5_2
import app.ui.layout.x5_2
import r5.n_2
import r5.v0_2
import t4.a1_2
import t4.l1_2
import t4.u_2
import t4.v_2
import t4.w1_2
import app.util.ub_2

// Composable content of the ski jumping tutorial screen; [variant] selects which lambda body runs.
class TutorialScreenContent(pagerState: y4.c_2, variant: Int) : l_2 {
    /**
     * 0 selects the column layout; every other value selects the indicator.
     */
    @JvmField
    val variant: Int = variant

    @JvmField
    val pagerState: y4.c_2 = pagerState

    override fun e(o: Any?, o1: Any?, o2: Any?): Any? {
        return when (variant) {
            0 -> {
                val innerPadding = o as l1_2
                val composer = o1 as n_2
                var changed = o2 as Int
                // When bits 0b110 of changed are clear, they are filled in: 4 if
                // composer.f(innerPadding) is true, 2 otherwise. For example, changed = 0 with f
                // returning false becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(innerPadding)) 4 else 2
                }
                // The second argument to composer.O is false only when changed and 0x13 equals 18.
                // For changed = 2 from the step above it gives 2, so the argument is true.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val paddedModifier: o_2 = t4.c_2.z(w1_2.c, innerPadding)
                    val measurePolicy: v_2 = u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap: v0_2 = composer.l()
                    val materializedModifier: o_2 = androidx.compose.ui.b_2.c(paddedModifier, composer)
                    val nodeFactory = androidx.compose.ui.node.d_2.b
                    // Column layout node
                    composer.b0()
                    // composer.S chooses whether nodeFactory goes to composer.k or composer.l0()
                    // is called instead. Either way, the setters below run afterwards.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, compositeKeyHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(materializedModifier, androidx.compose.ui.node.d_2.d, composer)
                    // The literal weight 1.0f always passes this check, so u4.a_2.a is never
                    // reached here.
                    if (!(1.0f > 0.0)) {
                        u4.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The same 1.0f checked above goes into a1_2 together with true, and that
                    // object is handed to ub_2.b alongside pagerState.
                    val weightModifier = a1_2(1.0f, true)
                    ub_2.b(
                        0.0f, 0, 0, 16380, null, null, null, pagerState,
                        z5.f_2.c(1203495592, PagerPageContent(4, pagerState), composer), null,
                        weightModifier, null, composer, null, null, false
                    )
                    PrileRaTutorialKt.TutorialPagerFooter(pagerState, composer, 0)
                    // Runs only after both the pager and the footer have been emitted, matching
                    // the composer.b0() call earlier in this branch.
                    composer.p(true)
                } else {
                    composer.R()
                }
                Unit
            }
            else -> {
                // Indicator of the primary tab row, following the current pager page
                val indicatorScope = o as q5_2
                val composer = o1 as n_2
                o2 as Int
                val defaults = x5_2.a
                val color = AppColors.tabIndicator
                // The position comes from pagerState.d.b() passed to indicatorScope.a with false,
                // then wrapped by t4.c_2.C with 16 and 2. NaN, 3 and 28080 are passed as given.
                defaults.a(
                    t4.c_2.C(indicatorScope.a(pagerState.d.b(), false), 16, 0.0f, 2),
                    Float.NaN, 3, color, i0_2.a, composer, 28080, 0
                )
                Unit
            }
        }
    }
}
