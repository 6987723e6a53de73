/*
 * Renders one of many small Compose fragments, chosen by the kind fixed at construction, each time
 * invoke is called with a Composer and a changed-flags Int. Most kinds follow the same path.
 * shouldExecute decides whether to run or skip the group, a title string is looked up, a click
 * action built from callback is reused or rebuilt from the composer's remembered slot, and the
 * action goes with the title to AppTitleBar or ScreenHeader. Kinds 20, 21, 24 and 25 pass callback
 * straight to ResultButtons or PrileRaStartContent, kind 15 emits a layout node holding two
 * buttons, and kind 13 only forwards its first argument to callback. The instance keeps only kind
 * and callback. Remembered actions live in the composer's slots, so the calls inside each branch
 * must keep the same order from one pass to the next.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.rma2

import account.AccountClickAction
import ui.returnstore.success.ReturnStoreSuccessCalls
import app.rma2.ScreenLambdaCalls.ScreenHeader
import app.rma2.ScreenLambdaCalls.AppTitleBar
import app.rma2.ScreenLambdaCalls.ElevatedButton
import app.rma2.ScreenLambdaCalls.OutlinedButton
import app.compose.ComposeCompiled as StringResources
import app.ui.pagecontainer.ContainerUtils
import theme.AppColors
import app.rma2.ScreenLambdaCalls.ResultButtons
import app.rma2.ScreenLambdaCalls.PrileRaStartContent
import app.rma2.ScreenLambdaCalls as l_2
import pl.com.renneno.ecommerce.R
import app.rma2.ScreenLambdaCalls as k_2
import androidx.compose.runtime.Composer
import ranking.RankingClickAction
import returns.ReturnsClickAction
import settings.SettingsClickAction
import support.SupportClickAction
import app.rma2.ScreenLambdaCalls as w1_2
import java.util.Locale

/**
 * Composable content shared by several screens; [kind] selects what is rendered.
 * Most kinds draw a top bar whose action forwards to [callback].
 */
class ScreenLambda(@JvmField val kind: Int, @JvmField val callback: Function1<Any?, Unit>) : Function2<Any?, Any?, Unit> {
    /**
     * Swaps the argument order and drops its middle Int, so ScreenLambda(cb, 0, 7) and
     * ScreenLambda(cb, 99, 7) both build the same object as ScreenLambda(7, cb). The middle value
     * is never stored or read.
     */
    constructor(callback: Function1<Any?, Unit>, unused: Int, kind: Int) : this(kind, callback)

    /**
     * For every kind except 13, first must be an Composer and second a non-null Int. Otherwise the
     * casts throw ClassCastException, or NullPointerException for a null second.
     */
    override fun invoke(first: Any?, second: Any?) {
        // Each value from 0 through 28 has its own branch, and any other kind, such as 29 or -1,
        // falls to the else branch at the end. kind is a val, so a given instance renders the same
        // branch on every call.
        when (kind) {
            26 -> {
                val composer = first as Composer
                val changed = second as Int
                // The first argument is false only when the low two bits of changed equal 2. For
                // changed = 6, 6 and 3 gives 2, so the composer may decline and skipToGroupEnd
                // runs. For changed = 0, 0 and 3 gives 0 and true is passed. The second argument
                // is the lowest bit: 1 for changed = 3 and 0 for changed = 6.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = StringResources.stringResource(R.string.account_help_title, composer)
                    // changedInstance compares callback with the value recorded on the previous
                    // executed pass and records the current one. It therefore runs on every
                    // executed pass, even when a remembered action already exists, so that the
                    // next comparison is made against the latest callback.
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    // The action is rebuilt only when f reports a change for callback or L yields
                    // the k_2.a marker. Otherwise the instance from L is reused, so the same
                    // object reaches AppTitleBar on every pass until callback changes. The new
                    // action is handed to i0 straight after it is built. Every branch below
                    // follows this order.
                    if (callbackChanged || action === k_2.a) {
                        // SupportClickAction is also built in kinds 27 and 28 and in the else
                        // branch, with 8, 9 and 12 in place of 3. Each branch builds its own
                        // instance, so no action object is shared between kinds.
                        action = SupportClickAction(3, callback)
                        // rememberedValue returns the stored value on the next pass, and that is
                        // what makes the reuse described above possible.
                        composer.updateRememberedValue(action)
                    }
                    // The final 252 and the 0 before it are passed unchanged in every AppTitleBar
                    // call in this class. Only the action and the title vary.
                    AppTitleBar(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    // On a skipped pass nothing in this branch is read: no title lookup and no
                    // callback comparison. What was emitted last time stays in place.
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = StringResources.stringResource(R.string.account_filters_title, composer)
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        // RankingClickAction also serves kinds 22, 23, 17 and 19, with 15, 17, 0
                        // and 9 in place of 6.
                        action = RankingClickAction(6, callback)
                        composer.updateRememberedValue(action)
                    }
                    AppTitleBar(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = StringResources.stringResource(R.string.ambassador_title, composer)
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        // Only the string resource and the number given to RankingClickAction
                        // separate this kind from kind 18. The skip test, remember block and
                        // AppTitleBar arguments are identical.
                        action = RankingClickAction(15, callback)
                        composer.updateRememberedValue(action)
                    }
                    AppTitleBar(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = StringResources.stringResource(R.string.order_title, composer)
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        // SettingsClickAction is the most used action class here. It appears in
                        // kinds 14, 10, 9, 16, 11 and 12 with 21, 4, 3, 28, 15 and 18, and twice
                        // in kind 15 with 23 and 24.
                        action = SettingsClickAction(21, callback)
                        composer.updateRememberedValue(action)
                    }
                    AppTitleBar(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // This is the only branch that neither casts its arguments nor consults shouldExecute.
            // invoke returns as soon as callback returns, and anything callback throws reaches the
            // caller of invoke unchanged.
            13 -> {
                // This kind renders nothing. It forwards first to callback, ignores second, and
                // never casts either, so neither argument needs to be an Composer or an Int.
                callback.invoke(first)
            }
            20 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // No title is looked up and no action is remembered here. ResultButtons
                    // receives callback itself and 0 as its last argument. Kind 21 calls the same
                    // function without the skip test.
                    ResultButtons(callback, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        action = SettingsClickAction(4, callback)
                        composer.updateRememberedValue(action)
                    }
                    // This kind looks up the title inline, after the remembered action, which is
                    // the reverse of kind 26. Because an instance's kind never changes, each
                    // instance still keeps one fixed order across passes.
                    AppTitleBar(action as Function0<Unit>, StringResources.stringResource(R.string.account_coupons_active_title, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        action = RankingClickAction(17, callback)
                        composer.updateRememberedValue(action)
                    }
                    // Kinds 23, 27 and 16 all show claim_create_complaint. Only their actions
                    // differ: RankingClickAction(17), SupportClickAction(8) and
                    // SettingsClickAction(28).
                    AppTitleBar(action as Function0<Unit>, StringResources.stringResource(R.string.claim_create_complaint, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // uppercase(Locale.ROOT) ignores the device language, so a lower-case i always
                    // becomes a plain I, including under a Turkish locale where the default rules
                    // give a dotted capital. Kind 15 upper-cases its two button labels the same
                    // way.
                    val title = StringResources.stringResource(R.string.ranking_ranking, composer).uppercase(Locale.ROOT)
                    // The color is read before the remember block and passed as ScreenHeader's
                    // fourth argument. The else branch passes 0L in that position instead.
                    val color = AppColors.White
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        action = RankingClickAction(0, callback)
                        composer.updateRememberedValue(action)
                    }
                    // Unlike the AppTitleBar kinds, this passes an explicit white color and the
                    // flags 3072 and 2.
                    ScreenHeader(action as Function0<Unit>, null, title, color, composer, 3072, 2)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = StringResources.stringResource(R.string.delete_account_view_title, composer)
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        // AccountClickAction is built in kinds 7, 6, 8, 5, 3, 2 and 4, with 16,
                        // 15, 28, 12, 7, 5 and 8 respectively.
                        action = AccountClickAction(16, callback)
                        composer.updateRememberedValue(action)
                    }
                    AppTitleBar(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = StringResources.stringResource(R.string.availability_title, composer)
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        action = SettingsClickAction(3, callback)
                        composer.updateRememberedValue(action)
                    }
                    // The string lookup and the remember block both come before AppTitleBar, so
                    // the action passed there is always the one just stored or reused in this
                    // pass.
                    AppTitleBar(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        action = SupportClickAction(8, callback)
                        composer.updateRememberedValue(action)
                    }
                    // Same title as kinds 23 and 16. A change to claim_create_complaint shows up
                    // in all three title bars.
                    AppTitleBar(action as Function0<Unit>, StringResources.stringResource(R.string.claim_create_complaint, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = StringResources.stringResource(R.string.review_add_title, composer)
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        action = AccountClickAction(15, callback)
                        composer.updateRememberedValue(action)
                    }
                    AppTitleBar(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // second is never cast or read here, so it may be null or any type. No skip test runs
            // either, so ResultButtons is called on every invoke. Its last argument is the result
            // of updateChangedFlags(1) on app.compose.ComposeCompiled, the same object aliased as
            // StringResources, instead of the 0 that kind 20 passes.
            21 -> {
                val composer = first as Composer
                ResultButtons(callback, composer, app.compose.ComposeCompiled.updateChangedFlags(1))
            }
            16 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        action = SettingsClickAction(28, callback)
                        composer.updateRememberedValue(action)
                    }
                    AppTitleBar(action as Function0<Unit>, StringResources.stringResource(R.string.claim_create_complaint, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = StringResources.stringResource(R.string.password_change_view_title, composer)
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        // Each remember block casts the stored value to Function0<Unit> when
                        // calling AppTitleBar, so the slot must hold one of the action objects
                        // built here. A different value in that slot would make the cast throw.
                        action = SettingsClickAction(15, callback)
                        composer.updateRememberedValue(action)
                    }
                    AppTitleBar(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        action = SettingsClickAction(18, callback)
                        composer.updateRememberedValue(action)
                    }
                    // Kinds 10, 12 and 5 share account_coupons_active_title. They build
                    // SettingsClickAction(4), SettingsClickAction(18) and AccountClickAction(12).
                    AppTitleBar(action as Function0<Unit>, StringResources.stringResource(R.string.account_coupons_active_title, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = StringResources.stringResource(R.string.email_change_view_title, composer)
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        // email_change_view_title appears only in this kind. Every AppTitleBar
                        // call still passes the same nulls, 0, false and trailing 0 and 252.
                        action = AccountClickAction(28, callback)
                        composer.updateRememberedValue(action)
                    }
                    AppTitleBar(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        action = AccountClickAction(12, callback)
                        composer.updateRememberedValue(action)
                    }
                    AppTitleBar(action as Function0<Unit>, StringResources.stringResource(R.string.account_coupons_active_title, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        action = SupportClickAction(9, callback)
                        composer.updateRememberedValue(action)
                    }
                    // returns_store_title is used by this kind alone, paired with
                    // SupportClickAction(9).
                    AppTitleBar(action as Function0<Unit>, StringResources.stringResource(R.string.returns_store_title, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = StringResources.stringResource(R.string.product_details_title, composer)
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        action = AccountClickAction(7, callback)
                        composer.updateRememberedValue(action)
                    }
                    AppTitleBar(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val composer = first as Composer
                // Counterpart of kind 24. It has no skip test, never reads second, and passes
                // updateChangedFlags(1) where kind 24 passes 0, so PrileRaStartContent runs on
                // every invoke.
                PrileRaStartContent(callback, composer, app.compose.ComposeCompiled.updateChangedFlags(1))
            }
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        // ReturnsClickAction appears only in kinds 0 and 1, with 17 and 28. Kind 2
                        // shows the same returns_create_return title but builds
                        // AccountClickAction(5).
                        action = ReturnsClickAction(17, callback)
                        composer.updateRememberedValue(action)
                    }
                    AppTitleBar(action as Function0<Unit>, StringResources.stringResource(R.string.returns_create_return, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        action = AccountClickAction(5, callback)
                        composer.updateRememberedValue(action)
                    }
                    AppTitleBar(action as Function0<Unit>, StringResources.stringResource(R.string.returns_create_return, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = StringResources.stringResource(R.string.account_orders_title, composer)
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        action = ReturnsClickAction(28, callback)
                        composer.updateRememberedValue(action)
                    }
                    AppTitleBar(action as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        action = RankingClickAction(9, callback)
                        composer.updateRememberedValue(action)
                    }
                    // returns_method_title is used by this kind alone. Its action is
                    // RankingClickAction(9).
                    AppTitleBar(action as Function0<Unit>, StringResources.stringResource(R.string.returns_method_title, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // PrileRaStartContent receives callback directly, with 0 as its flags. Unlike
                    // kind 25, it is only reached when shouldExecute agrees.
                    PrileRaStartContent(callback, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        action = AccountClickAction(8, callback)
                        composer.updateRememberedValue(action)
                    }
                    // receipt_registration_title is used by this kind alone. Its action is
                    // AccountClickAction(8).
                    AppTitleBar(action as Function0<Unit>, StringResources.stringResource(R.string.receipt_registration_title, composer), null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The same 16f goes to both value arguments of paddingSymmetric on l_2.b.
                    // Changing one of them in that call leaves the other at 16f.
                    val padding = 16f
                    val modifier = ReturnStoreSuccessCalls.paddingSymmetric(l_2.b, padding, padding, 0)
                    // The measure policy is built from the vertical arrangement and column
                    // alignment held by ReturnStoreSuccessCalls, with the composer and 0.
                    val measurePolicy = ReturnStoreSuccessCalls.measurePolicy(ReturnStoreSuccessCalls.vertical, ReturnStoreSuccessCalls.columnAlignment, composer, 0)
                    // compoundKeyHash and currentCompositionLocalMap are read before the node
                    // starts, so they describe the group this branch runs in rather than the new
                    // node.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // The modifier is materialized with the composer before startReusableNode, so
                    // any locals it reads come from the enclosing group.
                    val materializedModifier = ReturnStoreSuccessCalls.c(modifier, composer)
                    val nodeFactory = ReturnStoreSuccessCalls.b
                    // Emits the layout node holding both consent buttons
                    composer.startReusableNode()
                    // inserting is true on the pass that first creates this group, and createNode
                    // then builds a fresh node from nodeFactory. On later passes useNode takes up
                    // the node already there. Exactly one of the two must run between
                    // startReusableNode and endNode.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // These five calls run after the node is created or reused and before any
                    // child is emitted. The two buttons below are therefore laid out under this
                    // measure policy, local map, key hash and modifier.
                    ReturnStoreSuccessCalls.set(measurePolicy, ReturnStoreSuccessCalls.f, composer)
                    ReturnStoreSuccessCalls.set(localMap, ReturnStoreSuccessCalls.e, composer)
                    ReturnStoreSuccessCalls.setKeyHash(composer, keyHash, ReturnStoreSuccessCalls.g)
                    ReturnStoreSuccessCalls.applyAssertion(ReturnStoreSuccessCalls.h, composer)
                    ReturnStoreSuccessCalls.set(materializedModifier, ReturnStoreSuccessCalls.d, composer)
                    // One locale serves both labels, so both button texts are upper-cased by the
                    // same rules.
                    val locale = Locale.ROOT
                    val agreeLabel = StringResources.stringResource(R.string.cookies_button_agree_to_all, composer).uppercase(locale)
                    val agreeCallbackChanged = composer.changedInstance(callback)
                    // Each rememberedValue call takes the next slot in order, so the agree block
                    // and the settings block must run in this order on every pass. Making one of
                    // them conditional would hand the other block's stored action to the wrong
                    // button.
                    var agreeAction = composer.rememberedValue()
                    if (agreeCallbackChanged || agreeAction === k_2.a) {
                        agreeAction = SettingsClickAction(23, callback)
                        composer.updateRememberedValue(agreeAction)
                    }
                    // Both buttons get a modifier built the same way, from w1_2.d(l_2.b, 1.0f).
                    // Each button also receives its own fixed trailing Int values, and none of
                    // them vary between passes.
                    OutlinedButton(agreeLabel, agreeAction as Function0<Unit>, w1_2.d(l_2.b, 1.0f), null, null, null, null, null, null, false, composer, 384, 1016)
                    // The settings label is produced by ContainerUtils.formatLabel, with the
                    // composer passed twice, rather than by the StringResources lookup used for
                    // the agree label. It is then upper-cased with the same locale.
                    val settingsLabel = ContainerUtils.formatLabel(8f, R.string.general_settings, l_2.b, composer, composer).uppercase(locale)
                    val settingsCallbackChanged = composer.changedInstance(callback)
                    var settingsAction = composer.rememberedValue()
                    if (settingsCallbackChanged || settingsAction === k_2.a) {
                        settingsAction = SettingsClickAction(24, callback)
                        composer.updateRememberedValue(settingsAction)
                    }
                    ElevatedButton(settingsLabel, settingsAction as Function0<Unit>, w1_2.d(l_2.b, 1.0f), false, null, null, 0L, 0L, false, null, null, null, composer, 384, 0, 4088)
                    // Closes the node opened by startReusableNode, and both buttons emitted in
                    // between become its children. Every executed pass must reach this call, since
                    // a return between start and end would leave the node open.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for every kind outside 0 through 28. The Composer and Int casts still
                // apply, so a wrong argument type throws here as in the numbered branches.
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val callbackChanged = composer.changedInstance(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === k_2.a) {
                        action = SupportClickAction(12, callback)
                        composer.updateRememberedValue(action)
                    }
                    // Unlike kind 17, ScreenHeader gets no title, a 0L color and trailing 0 and
                    // 14. Only the remembered SupportClickAction(12) is supplied.
                    ScreenHeader(action as Function0<Unit>, null, null, 0L, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

}
