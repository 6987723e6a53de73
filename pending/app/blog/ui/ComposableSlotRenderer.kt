/*
 * Renders one of four fixed UI slots, chosen by the constructor's index: an element drawn by
 * `n4_2.a` with a `w1_2`/`c_2` modifier chain, or uppercased resource text drawn by `w6_2.b`. Each
 * instance is an `i70.l_2` whose `e` receives the composer and a changed mask as untyped
 * arguments, casts them, then draws or skips, and always returns `Unit`.
 */
package app.blog.ui

import g6.l_2
import n6.s_2
import app.ui.layout.n4_2
import app.ui.layout.w6_2
import pl.com.renneno.ecommerce.R
import q7.w0_2
import r5.n_2
import t4.c_2
import t4.w1_2
import theme.AppTextStyles
import app.util.ea
import u7.p_2

class ComposableSlotRenderer(
    val index: Int,
) : i70.l_2 {

    override fun e(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // These casts throw `ClassCastException` if the caller passes anything other than an `n_2`
        // and an `Int`.
        val composer = composerArg as n_2
        val changed = changedArg as Int
        // each slot draws only when the composer asks for it, otherwise it skips the group
        when (this.index) {
            // With `changed = 16`, the mask `16 and 0x11` gives 16, so the second argument is
            // false and bit 0 is 0. With `changed = 17` it gives 17, so the second argument is
            // true and bit 0 is 1.
            0 -> if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                n4_2.a(w1_2.w(c_2.A(w1_2.d(l_2.b, 1.0f), 16)), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
            } else {
                composer.R()
            }
            1 -> if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                // The text is looked up through `ea.d` with the composer and uppercased with
                // Kotlin's locale-invariant rules. The style is `bodyMedium` passed through
                // `w0_2.a` with `p_2.C0` as its fourth argument.
                val text = ea.d(R.string.returns_info_shop_button_title, composer).uppercase()
                w6_2.b(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        w0_2.a(AppTextStyles.bodyMedium, 0L, 0L, p_2.C0, null, 0L, null, 0, 0L, null, null, 0,
                                16777211),
                        composer, 0, 0, 131070)
            } else {
                composer.R()
            }
            2 -> if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                val text = ea.d(R.string.general_sign_up, composer).uppercase()
                // Slot 2 and the else branch make the same call with `buttonLarge`, `s_2.e` and
                // flag 384, and differ only in the string resource.
                w6_2.b(text, null, s_2.e, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        AppTextStyles.buttonLarge, composer, 384, 0, 131066)
            } else {
                composer.R()
            }
            else -> if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                val text = ea.d(R.string.claim_success_button_text, composer).uppercase()
                w6_2.b(text, null, s_2.e, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        AppTextStyles.buttonLarge, composer, 384, 0, 131066)
            } else {
                composer.R()
            }
        }
        return Unit
    }
}
