package app.rma2

import account.AccountClickAction
import androidx.compose.ui.node.d_2
import com.renneno.ecommerce.app.ui.components.ScreenHeader
import app.ui.compose4.AppTextField
import com.renneno.ecommerce.app.ui.compose4.ElevatedButton
import com.renneno.ecommerce.app.ui.compose4.OutlinedButton
import app.util.StringResources
import app.ui.pagecontainer.ContainerUtils
import theme.AppColors
import com.renneno.ecommerce.ui.modules.account.prilera.result.ResultButtons
import com.renneno.ecommerce.ui.modules.account.prilera.start.PrileRaStartContent
import g6.l_2
import pl.com.renneno.ecommerce.R
import r5.k_2
import r5.n_2
import ranking.RankingClickAction
import returns.ReturnsClickAction
import settings.SettingsClickAction
import support.SupportClickAction
import t4.u_2
import t4.w1_2
import java.util.Locale

/**
 * Composable content shared by several screens; [kind] selects what is rendered.
 * Most kinds draw a top bar whose action forwards to [callback].
 */
class ScreenLambda(@JvmField val kind: Int, @JvmField val callback: Function1<Any?, Unit>) : Function2<Any?, Any?, Unit> {
    constructor(callback: Function1<Any?, Unit>, unused: Int, kind: Int) : this(kind, callback)

    /**
     * For every kind except 13, first must be an n_2 and second a non-null Int. Otherwise the
     * casts throw ClassCastException, or NullPointerException for a null second.
     */
    override fun invoke(first: Any?, second: Any?) {
        // Kinds 0 through 28 each have their own branch. Any other value, including negatives,
        // falls through to the else branch.
        when (kind) {
            26 -> {
                val composer = first as n_2
                val changed = second as Int
                // Rendering runs only when O returns true for these two masks, and R is called
                // otherwise. For example, changed = 2 passes (0, false), while changed = 3 passes
                // (1, true). Every guarded branch below repeats this same test.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.stringResource(R.string.account_help_title, composer)
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    // The action is rebuilt only when f reports a change for callback or L yields
                    // the k_2.a marker. Otherwise the instance from L is reused, so the same
                    // object reaches AppTextField on every pass until callback changes. The new
                    // action is handed to i0 straight after it is built. Every branch below
                    // follows this order.
                    if (callbackChanged || action === k_2.a) {
                        // The first argument of each *ClickAction selects its behaviour. The
                        // number is specific to the class, so the same number in two classes does
                        // not mean the same action.
                        action = SupportClickAction(3, callback)
                        composer.i0(action)
                    }
                    // The final 252 and the 0 before it are passed unchanged in every AppTextField
                    // call in this class. Only the action and the title vary.
                    AppTextField(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            18 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.stringResource(R.string.account_filters_title, composer)
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = RankingClickAction(6, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            22 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.stringResource(R.string.ambassador_title, composer)
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = RankingClickAction(15, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            14 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.stringResource(R.string.order_title, composer)
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = SettingsClickAction(21, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            13 -> {
                // This kind renders nothing. It forwards first to callback, ignores second, and
                // never casts either, so neither argument needs to be an n_2 or an Int.
                callback.invoke(first)
            }
            20 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // This kind is guarded, and the flag passed is 0. Kind 21 draws the same
                    // ResultButtons without the guard.
                    ResultButtons(callback, composer, 0)
                } else {
                    composer.R()
                }
            }
            10 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = SettingsClickAction(4, callback)
                        composer.i0(action)
                    }
                    // Kinds 10, 12 and 5 show the same coupons title, but each builds a different
                    // action (SettingsClickAction 4, SettingsClickAction 18, AccountClickAction
                    // 12). Match on the kind, not on the title.
                    AppTextField(action as Function0<Unit>, StringResources.stringResource(R.string.account_coupons_active_title, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            23 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = RankingClickAction(17, callback)
                        composer.i0(action)
                    }
                    // Kinds 23, 27 and 16 share the complaint title and differ only in the action
                    // they build.
                    AppTextField(action as Function0<Unit>, StringResources.stringResource(R.string.claim_create_complaint, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            17 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Locale.ROOT keeps the upper-casing independent of the device locale, so
                    // letters such as "i" do not take language-specific forms.
                    val title = StringResources.stringResource(R.string.ranking_ranking, composer).uppercase(Locale.ROOT)
                    val color = AppColors.White
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = RankingClickAction(0, callback)
                        composer.i0(action)
                    }
                    // Unlike the AppTextField kinds, this passes an explicit white color and the
                    // flags 3072 and 2.
                    ScreenHeader(action as Function0<Unit>, null, title, color, composer, 3072, 2)
                } else {
                    composer.R()
                }
            }
            7 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.stringResource(R.string.delete_account_view_title, composer)
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = AccountClickAction(16, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            9 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.stringResource(R.string.availability_title, composer)
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = SettingsClickAction(3, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            27 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = SupportClickAction(8, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, StringResources.stringResource(R.string.claim_create_complaint, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            6 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.stringResource(R.string.review_add_title, composer)
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = AccountClickAction(15, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            21 -> {
                val composer = first as n_2
                // There is no O guard here: second is never read, and r5.i_2.A(1) is passed in its
                // place. Kind 20 renders ResultButtons behind the guard with flag 0.
                ResultButtons(callback, composer, r5.i_2.A(1))
            }
            16 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = SettingsClickAction(28, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, StringResources.stringResource(R.string.claim_create_complaint, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            11 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.stringResource(R.string.password_change_view_title, composer)
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = SettingsClickAction(15, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            12 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = SettingsClickAction(18, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, StringResources.stringResource(R.string.account_coupons_active_title, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            8 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.stringResource(R.string.email_change_view_title, composer)
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = AccountClickAction(28, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            5 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = AccountClickAction(12, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, StringResources.stringResource(R.string.account_coupons_active_title, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            28 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = SupportClickAction(9, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, StringResources.stringResource(R.string.returns_store_title, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            3 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.stringResource(R.string.product_details_title, composer)
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = AccountClickAction(7, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            25 -> {
                val composer = first as n_2
                // This works the same as kind 21: it is unguarded and passes r5.i_2.A(1), while
                // kind 24 is the guarded variant with 0.
                PrileRaStartContent(callback, composer, r5.i_2.A(1))
            }
            0 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = ReturnsClickAction(17, callback)
                        composer.i0(action)
                    }
                    // Kinds 0 and 2 share this title but build different actions
                    // (ReturnsClickAction 17 and AccountClickAction 5).
                    AppTextField(action as Function0<Unit>, StringResources.stringResource(R.string.returns_create_return, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            2 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = AccountClickAction(5, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, StringResources.stringResource(R.string.returns_create_return, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            1 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.stringResource(R.string.account_orders_title, composer)
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = ReturnsClickAction(28, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            19 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = RankingClickAction(9, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, StringResources.stringResource(R.string.returns_method_title, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            24 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // This is the guarded counterpart of kind 25.
                    PrileRaStartContent(callback, composer, 0)
                } else {
                    composer.R()
                }
            }
            4 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = AccountClickAction(8, callback)
                        composer.i0(action)
                    }
                    AppTextField(action as Function0<Unit>, StringResources.stringResource(R.string.receipt_registration_title, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.R()
                }
            }
            15 -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The same 16f is passed twice to t4.c_2.B, so the container gets equal values
                    // on both axes.
                    val padding = 16f
                    val modifier = t4.c_2.B(l_2.b, padding, padding)
                    val measurePolicy = u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
                    // The hash is taken before b0 and the node emission, so it reflects composer.T
                    // as it was on entry to this branch.
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = androidx.compose.ui.b_2.c(modifier, composer)
                    val nodeFactory = d_2.b
                    // Emits the layout node holding both consent buttons
                    composer.b0()
                    // Whether S is true decides if nodeFactory is passed to k or l0 is called
                    // instead. Only one of the two runs.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    // These four calls apply values gathered before b0. They must come after k or
                    // l0 and before the buttons are emitted.
                    r5.i_2.x(measurePolicy, d_2.f, composer)
                    r5.i_2.x(localMap, d_2.e, composer)
                    r5.i_2.q(composer, keyHash, d_2.g)
                    r5.i_2.u(d_2.h, composer)
                    r5.i_2.x(materializedModifier, d_2.d, composer)
                    // Both button labels use the same root locale so their upper-casing matches.
                    val locale = Locale.ROOT
                    val agreeLabel = StringResources.stringResource(R.string.cookies_button_agree_to_all, composer).uppercase(locale)
                    val agreeCallbackChanged = composer.f(callback)
                    var agreeAction = composer.L()
                    // Each button keeps its own f/L/i0 sequence, in the order the buttons are
                    // drawn. Merging or reordering the two blocks would change which stored value
                    // each one reads back from L.
                    if (agreeCallbackChanged || agreeAction === k_2.a) {
                        agreeAction = SettingsClickAction(23, callback)
                        composer.i0(agreeAction)
                    }
                    // SettingsClickAction 23 handles the agree-to-all button and 24 handles the
                    // settings button. Both receive the same w1_2.d(l_2.b, 1.0f) modifier.
                    OutlinedButton(agreeLabel, agreeAction as Function0<Unit>, w1_2.d(l_2.b, 1.0f), null, null, null, null, null, null, false, composer, 384, 1016)
                    // Unlike the other labels, this one comes from ContainerUtils.formatLabel with
                    // 8 and l_2.b, not from StringResources. It is still upper-cased with the root
                    // locale.
                    val settingsLabel = ContainerUtils.formatLabel(8, R.string.general_settings, l_2.b, composer, composer).uppercase(locale)
                    val settingsCallbackChanged = composer.f(callback)
                    var settingsAction = composer.L()
                    if (settingsCallbackChanged || settingsAction === k_2.a) {
                        settingsAction = SettingsClickAction(24, callback)
                        composer.i0(settingsAction)
                    }
                    ElevatedButton(settingsLabel, settingsAction as Function0<Unit>, w1_2.d(l_2.b, 1.0f), false, null, null, 0L, 0L, false, null, null, null, composer, 384, 0, 4088)
                    // This stays last in the branch, after both buttons, to end the sequence
                    // opened at b0.
                    composer.p(true)
                } else {
                    composer.R()
                }
            }
            else -> {
                val composer = first as n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.f(callback)
                    var action = composer.L()
                    if (callbackChanged || action === k_2.a) {
                        action = SupportClickAction(12, callback)
                        composer.i0(action)
                    }
                    // This is the fallback for any kind not matched above. It passes no title and
                    // 0L, so the header is drawn without the text and color that kind 17 supplies.
                    ScreenHeader(action as Function0<Unit>, null, null, 0L, composer, 0, 14)
                } else {
                    composer.R()
                }
            }
        }
    }

}
