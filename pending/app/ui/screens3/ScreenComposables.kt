/*
 * Turns one callback into a two-argument function whose behaviour is fixed at construction by an
 * integer variant, so one class can fill many composable slots. Each call casts its arguments.
 * Depending on the variant, it then passes callback straight to a screen function, returns what
 * callback yields, or builds a top bar or button whose click handler wraps callback. A handler is
 * rebuilt and handed to composer.i0 only when composer.f(callback) is true or composer.L() returns
 * the k_2.a object; otherwise the value from composer.L() is reused as the handler.
 */
package app.ui.screens3

import com.renneno.ecommerce.ui.modules.account.help.faq.FaqComposablesKt
import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.PrileRaTutorialKt
import g6.l_2
import app.ui.compose4.ButtonsKt
import app.ui.compose4.TopBarKt
import java.util.Locale
import pl.com.renneno.ecommerce.R
import r5.k_2
import r5.n_2
import t4.w1_2
import app.util.ea
import app.util.pb_2
import app.help.navigation.NavActionInvoker
import app.returns2.CallbackInvoker
import app.logout.CallbackAction
import app.deliverypoints.TopBarActions

// Composable lambdas around a callback; [variant] selects which body runs.
class ScreenComposables(variant: Int, callback: Function1<Any?, Any?>) : Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction. Values 0 through 15 each have their own branch in invoke. Every other
     * value, negative ones included, falls to the else branch that shows the sticker scanner
     * title.
     */
    @JvmField
    val variant: Int = variant

    /**
     * Never replaced after construction. Each branch either passes it on directly or wraps it in
     * an invoker object that is handed to the top bar or button.
     */
    @JvmField
    val callback: Function1<Any?, Any?> = callback

    /**
     * The argument order differs from the primary constructor and mask is dropped, so
     * ScreenComposables(cb, 0xFF, 3) behaves exactly like ScreenComposables(3, cb).
     */
    constructor(callback: Function1<Any?, Any?>, mask: Int, variant: Int) : this(variant, callback)

    /**
     * Casts first to the type its branch expects, usually n_2, and second to Int. A wrong type
     * throws ClassCastException before any drawing call. Every branch returns Unit except variant
     * 2, which returns the callback's result.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Read once per call. If composer.L() returns this very object, a fresh handler is built,
        // just as when composer.f(callback) is true.
        val empty: r5.f_2 = k_2.a
        return when (variant) {
            0 -> {
                // Recomposition of the tutorial screen
                val composer = first as n_2
                // Cast only to enforce the argument type; the screen receives r5.i_2.A(1) rather
                // than this value.
                second as Int
                PrileRaTutorialKt.PrileRaTutorialScreen(callback, composer, r5.i_2.A(1))
                Unit
            }
            1 -> {
                val composer = first as n_2
                val changed = second as Int
                // Passes the low bit of changed, plus whether its low two bits differ from 2, to
                // composer.O. For changed = 2 that second argument is false; for 0 or 1 it is
                // true. When composer.O returns false, composer.R() runs and no top bar is
                // emitted.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = ea.d(R.string.product_returns_title, composer)
                    val callbackChanged = composer.f(callback)
                    var onClick = composer.L()
                    // An earlier handler from composer.L() is kept unless the callback test is
                    // true or L returned the k_2.a object. In that case a NavActionInvoker
                    // carrying 18 and callback is made and handed to composer.i0.
                    if (callbackChanged || onClick === empty) {
                        onClick = NavActionInvoker(18, callback)
                        composer.i0(onClick)
                    }
                    // The literals 0 and 252 after composer are the same in every plain top bar
                    // branch here. Branch 13 differs because it also supplies an actions slot.
                    TopBarKt.TopBar(onClick as Function0<*>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
                Unit
            }
            2 -> {
                val scope = first as w4.t_2
                second as Int
                // The one branch whose result is not Unit. The scope goes to callback, and the
                // return value must be a w4.b_2 or the cast throws.
                callback.invoke(scope) as w4.b_2
            }
            3 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val text = ea.d(R.string.account_contact_send_button, composer)
                        .uppercase(Locale.ROOT)
                    val callbackChanged = composer.f(callback)
                    var onClick = composer.L()
                    if (callbackChanged || onClick === empty) {
                        onClick = NavActionInvoker(24, callback)
                        composer.i0(onClick)
                    }
                    // The modifier is w1_2.d(l_2.b, 1.0f) wrapped by t4.c_2.A with 16. The values
                    // 384 and 4088 are passed as given.
                    ButtonsKt.PrimaryButton(
                        text, onClick as Function0<*>, t4.c_2.A(w1_2.d(l_2.b, 1.0f), 16), false, null, null, 0L, 0L,
                        false, null, null, null, composer, 384, 0, 4088
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            4 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = ea.d(R.string.help_contact_email, composer)
                    val callbackChanged = composer.f(callback)
                    var onClick = composer.L()
                    if (callbackChanged || onClick === empty) {
                        // Same caching pattern as branch 1, but the wrapper carries 23.
                        onClick = NavActionInvoker(23, callback)
                        composer.i0(onClick)
                    }
                    TopBarKt.TopBar(onClick as Function0<*>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
                Unit
            }
            5 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = ea.d(R.string.fav_showroom_menu_fav_showroom, composer)
                    val callbackChanged = composer.f(callback)
                    var onClick = composer.L()
                    if (callbackChanged || onClick === empty) {
                        onClick = NavActionInvoker(26, callback)
                        composer.i0(onClick)
                    }
                    TopBarKt.TopBar(onClick as Function0<*>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
                Unit
            }
            6 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = ea.d(R.string.stickers_title, composer)
                    val callbackChanged = composer.f(callback)
                    var onClick = composer.L()
                    if (callbackChanged || onClick === empty) {
                        // From this branch on, handlers wrap callback in CallbackInvoker instead
                        // of NavActionInvoker, each with its own id.
                        onClick = CallbackInvoker(3, callback)
                        composer.i0(onClick)
                    }
                    TopBarKt.TopBar(onClick as Function0<*>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
                Unit
            }
            7 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = ea.d(R.string.help_title, composer)
                    val callbackChanged = composer.f(callback)
                    var onClick = composer.L()
                    if (callbackChanged || onClick === empty) {
                        onClick = CallbackInvoker(7, callback)
                        composer.i0(onClick)
                    }
                    TopBarKt.TopBar(onClick as Function0<*>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
                Unit
            }
            8 -> {
                // Recomposition of the FAQ screen
                val composer = first as n_2
                second as Int
                // Same shape as branch 0: the incoming int is not forwarded, and the FAQ screen
                // gets r5.i_2.A(1).
                FaqComposablesKt.FaqScreen(callback, composer, r5.i_2.A(1))
                Unit
            }
            9 -> {
                val composer = first as n_2
                val changed = second as Int
                // Here the title string is resolved inline inside the TopBar call, so like the
                // other titles it is looked up only when composer.O returns true.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.f(callback)
                    var onClick = composer.L()
                    if (callbackChanged || onClick === empty) {
                        onClick = CallbackInvoker(8, callback)
                        composer.i0(onClick)
                    }
                    TopBarKt.TopBar(
                        onClick as Function0<*>, ea.d(R.string.claim_create_complaint, composer), null, 0,
                        false, null, null, null, composer, 0, 252
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            10 -> {
                val composer = first as n_2
                second as Int
                // pb_2.a gets callback and composer directly, as in branches 0 and 8, with no
                // composer.O check and no handler caching.
                pb_2.a(callback, composer, r5.i_2.A(1))
                Unit
            }
            11 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = ea.d(R.string.blog_top_bar, composer)
                    val callbackChanged = composer.f(callback)
                    var onClick = composer.L()
                    if (callbackChanged || onClick === empty) {
                        onClick = CallbackInvoker(15, callback)
                        composer.i0(onClick)
                    }
                    TopBarKt.TopBar(onClick as Function0<*>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
                Unit
            }
            12 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = ea.d(R.string.product_shipping_info_title, composer)
                    val callbackChanged = composer.f(callback)
                    var onClick = composer.L()
                    if (callbackChanged || onClick === empty) {
                        onClick = CallbackInvoker(17, callback)
                        composer.i0(onClick)
                    }
                    TopBarKt.TopBar(onClick as Function0<*>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
                Unit
            }
            13 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = ea.d(R.string.general_mail_box, composer)
                    val callbackChanged = composer.f(callback)
                    var onClick = composer.L()
                    if (callbackChanged || onClick === empty) {
                        onClick = CallbackInvoker(19, callback)
                        composer.i0(onClick)
                    }
                    // Also passes content built by z5.f_2.c around TopBarActions(6, callback), so
                    // callback is shared by the click handler and that action content. The values
                    // 12582912 and 124 replace the 0 and 252 used elsewhere.
                    TopBarKt.TopBar(
                        onClick as Function0<*>, title, null, 0, false, null, null,
                        z5.f_2.c(1565521879, TopBarActions(6, callback), composer),
                        composer, 12582912, 124
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            14 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.f(callback)
                    var onClick = composer.L()
                    if (callbackChanged || onClick === empty) {
                        onClick = CallbackInvoker(20, callback)
                        composer.i0(onClick)
                    }
                    TopBarKt.TopBar(
                        onClick as Function0<*>, ea.d(R.string.claim_success_title, composer), null, 0,
                        false, null, null, null, composer, 0, 252
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            15 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = ea.d(R.string.setting_screen_title, composer)
                    val callbackChanged = composer.f(callback)
                    var onClick = composer.L()
                    if (callbackChanged || onClick === empty) {
                        // The id 26 also appears in branch 5, but there it goes to
                        // NavActionInvoker, so the two branches wrap callback in different
                        // classes.
                        onClick = CallbackInvoker(26, callback)
                        composer.i0(onClick)
                    }
                    TopBarKt.TopBar(onClick as Function0<*>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
                Unit
            }
            else -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.f(callback)
                    var onClick = composer.L()
                    if (callbackChanged || onClick === empty) {
                        // Any variant outside 0 to 15 lands here, and its handler is a
                        // CallbackAction carrying 3.
                        onClick = CallbackAction(3, callback)
                        composer.i0(onClick)
                    }
                    TopBarKt.TopBar(
                        onClick as Function0<*>, ea.d(R.string.stickers_scanner_title, composer), null, 0,
                        false, null, null, null, composer, 0, 252
                    )
                } else {
                    composer.R()
                }
                Unit
            }
        }
    }
}
