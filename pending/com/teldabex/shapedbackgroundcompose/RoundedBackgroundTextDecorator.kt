/*
 * Decoration lambda for a text field. Unless the composer lets it skip, it draws the rounded
 * background for the field's current value, using the params and a value read from the style, and
 * then draws the inner text field, so the background lies under the text.
 */
package com.teldabex.shapedbackgroundcompose

import background.BackgroundParams
import com.teldabex.shapedbackgroundcompose.modifier.RoundedBackground
import j7.s0_2
import j7.w0_2
import l5.o_2
import l5.r0_2
import v60.l_2

internal class RoundedBackgroundTextDecorator(
    val params: BackgroundParams,
    val style: w0_2,
    val textFieldState: r0_2
) : l_2 {
    override fun f(innerTextFieldArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val innerTextField = innerTextFieldArg as Function2<Any?, Any?, Any?>
        val composer = composerArg as o_2
        var changed = (changedArg as Number).toInt()
        // When the low bits hold no change state for the inner text field, they are set to 4 or 2
        // based on the composer's check of that lambda.
        if ((changed and 0xe) == 0) {
            changed = changed or (if (composer.f(innerTextField)) 4 else 2)
        }
        // Skip drawing when nothing changed and the composer allows skipping
        if ((changed and 0x5b) == 18 && composer.A()) {
            composer.R()
        } else {
            val value = textFieldState.value as s0_2?
            RoundedBackground(value, params, style.a.b, composer, 72)
            innerTextField(composer, changed and 0xe)
        }
        return Unit
    }
}
