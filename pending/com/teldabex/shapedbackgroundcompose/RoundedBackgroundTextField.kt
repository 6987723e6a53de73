/*
 * Holds the arguments of a rounded-background text field. Invoking it calls RoundedBackgroundText
 * with the state, style, placeholder, params and the given composer, and passes a fixed flag value
 * instead of the one it receives.
 */
package com.teldabex.shapedbackgroundcompose

import a6.p_2
import background.BackgroundParams
import h6.o0_2
import j7.w0_2
import k4.j_2
import l5.o_2
import v4.i0_2
import v4.j0_2

internal class RoundedBackgroundTextField(
    val placeholder: String,
    val state: p_2,
    val onValueChange: (String) -> Unit,
    val params: BackgroundParams,
    val style: w0_2,
    val innerTextField: Function1<*, *>,
    unusedA: j_2,
    unusedB: o0_2,
    unusedC: Int
) : (o_2, Int) -> Unit {
    init {
        j0_2.e
        i0_2.c
    }

    override fun invoke(composer: o_2, changed: Int) {
        j0_2.e
        i0_2.c
        // Restart the composable with the captured arguments
        RoundedBackgroundText(4145, state, style, placeholder, composer, params)
    }
}
