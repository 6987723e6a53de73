package app.ui.layout

import androidx.compose.ui.node.d_2

class ContentLambda(

    @JvmField val modifier: g6.o_2,

    @JvmField val enabled: Boolean,

    state: u4_2,

    @JvmField val expanded: Boolean,

    @JvmField val onDismiss: Function0<*>,
    @JvmField val content: androidx.compose.runtime.internal.a_2

) : Function2<r5.n_2, Int, Unit> {

    @JvmField
    val state: n4.o0_2 = state

    override fun invoke(composer: r5.n_2, p2: Int) {
        // When O returns false, R() runs and nothing is emitted.
        if (composer.O(p2 and 1, (p2 and 3) != 2)) {
            val role = o7.j_2(4)
            val onClick = onDismiss
            // The click handler calls onDismiss and carries enabled, state, expanded and role 4,
            // and the width fraction 1.0f is applied on top.
            val newModifierActionButton = t4.w1_2.d(
                a5.c_2.a(modifier, enabled, null, state, expanded, role, onClick),
                1.0f
            )

            val horizontal = g6.c_2.F0

            val stringResource2 = t4.i_2.e

            val configuration = t4.u_2.a(stringResource2, horizontal, composer, 54)

            val v = composer.T.hashCode()

            val toggle = composer.l()

            val properties = androidx.compose.ui.b_2.c(newModifierActionButton, composer)

            val stringArrayResource = d_2.b

            composer.b0()

            // A new node is created when S is true; otherwise the existing one is reused.
            if (composer.S) {
                composer.k(stringArrayResource)
            } else {
                composer.l0()
            }

            r5.i_2.x(configuration, d_2.f, composer)
            r5.i_2.x(toggle, d_2.e, composer)

            val d02 = d_2.g

            // The hash is written on insert or when the stored value differs from the current one.
            if (composer.S || composer.L() != v) {
                am.g_2.x(v, composer, v, d02)
            }

            r5.i_2.x(properties, d_2.d, composer)

            content.e(t4.w_2.a, composer, 6)

            composer.p(true)
        } else {

            composer.R()
        }
    }
}
