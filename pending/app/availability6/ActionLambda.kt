/*
 * Routes one two-argument callback class to one of many behaviours, chosen by the index fixed at
 * construction. Most branches cast target to a fragment, view model or state object and render its
 * composable content with the Composer passed as p0. Other branches act on data instead: they
 * release slot contents through a SlotDisposer, record changed objects for the Recomposer and wake
 * it, forward changed sets, or push paging load hints into prepend and append holders. Every
 * branch casts target and arguments without checking, so each index must be paired with its
 * matching target and argument types or a ClassCastException follows.
 */
package app.availability6

import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.paging.LoadType

import com.renneno.ecommerce.ui.modules.account.coupons.merge.start.ObdeRioStartDialogFragment
import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListScreen
import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListViewModel
import com.renneno.ecommerce.ui.modules.account.orders.products.OrderProductsFragment
import com.renneno.ecommerce.ui.modules.account.orders.products.OrderProductsScreen
import com.renneno.ecommerce.ui.modules.account.orders.products.OrderProductsViewModel
import com.renneno.ecommerce.ui.modules.account.rma.claim.bank.ClaimBankScreen
import com.renneno.ecommerce.ui.modules.account.rma.claim.bank.ClaimBankViewModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.date.ReturnDateDialog
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.date.ReturnDateDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeDialog
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeDialogFragment
import com.renneno.ecommerce.ui.modules.account.prilera.ranking.PrileRaRankingFragment
import com.renneno.ecommerce.ui.modules.account.prilera.ranking.PrileRaRankingViewModel
import com.renneno.ecommerce.ui.modules.account.prilera.ranking.renderRankingItem
import com.renneno.ecommerce.ui.modules.account.prilera.ranking.renderScreen
import com.renneno.ecommerce.ui.modules.availabilityV2.success.ProductAvailabilitySuccessFragment
import com.renneno.ecommerce.ui.modules.basketball.BasketballMainScreen
import com.renneno.ecommerce.ui.modules.basketball.BasketballMainViewModel
import com.renneno.ecommerce.ui.modules.cookies.summary.CookiesSummaryFragment
import com.renneno.ecommerce.ui.modules.cookies.summary.CookiesSummaryScreen
import com.renneno.ecommerce.ui.modules.cookies.summary.CookiesSummaryViewModel
import com.renneno.ecommerce.ui.modules.errors.wishlist.NoAvailableWishListError
import com.renneno.ecommerce.ui.modules.elrinia.ElriNiaFragment
import com.renneno.ecommerce.ui.modules.elrinia.ElriNiaScreen
import com.renneno.ecommerce.ui.modules.elrinia.ElriNiaViewModel
import com.renneno.ecommerce.ui.modules.product.card.gallery.ProductCardGalleryFragment
import com.renneno.ecommerce.ui.modules.product.card.influencer.ProductInfluencerDialogFragment
import com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementFragment
import com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementScreen
import com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementViewModel
import com.renneno.ecommerce.ui.modules.splash.SplashFragment

import collections.ObjectHashSet

import components.BarBehavior
import app.ui.layout.ErrorBoxContent
import components.TopBarDefaults

import continuations.PendingContinuationImpl

import graphics.ColorValue

import observers.ObserverDispatcher

import options.DotsButtonModel

import paginghints.HintHolder
import paginghints.LoadHint

import pagingpriority.takesPriority

import pl.com.renneno.ecommerce.R

import ranking.RankingEntry

import app.util.IconResources
import app.util.StringResources

import returndate.ReturnDateState

import returntime.ReturnTimeState

import runtime.Composer
import runtime.ComposerUtils
import runtime.Deactivatable
import runtime.ObserverHolder
import runtime.ScopeHandle

import slots.SlotDisposer

import snapshots.TrackedStateObject

import theme.ThemeTokens

import app.ui.compose4.AppTextField

/** Shared two-argument lambda body; [index] selects which action runs on [target]. */
class ActionLambda(
    val index: Int,
    val target: Any,
) : Function2<Any?, Any?, Unit> {

    constructor(target: Any, flags: Int, index: Int) : this(index, target)

    /**
     * p0 and p1 mean different things per branch. Rendering branches take the Composer from p0,
     * and only 16 and 27 also read p1, as an Int of changed flags. Branch 4 reads only p1,
     * branches 5 and 6 take a Set from p0, and branch 18 takes two HintHolders. Any index outside
     * 0 to 28, including a negative one, falls to the SplashFragment branch.
     */
    override fun invoke(p0: Any?, p1: Any?) {
        when (index) {
            // Rendering branches like this one ignore p1 and pass
            // ComposerUtils.updateChangedFlags(1) as fresh flags. Fragment methods take the flags
            // before the composer, while the screen functions in later branches take the composer
            // first and the flags last.
            0 -> {
                (target as ProductAvailabilitySuccessFragment).handleNavigation(
                    ComposerUtils.updateChangedFlags(1), p0 as Composer
                )
            }
            1 -> {
                (target as NoAvailableWishListError).renderContent(
                    ComposerUtils.updateChangedFlags(1), p0 as Composer
                )
            }
            2 -> {
                (target as RegulationElementFragment).handleNavigation(
                    ComposerUtils.updateChangedFlags(1), p0 as Composer
                )
            }
            3 -> {
                val viewModel = target as RegulationElementViewModel
                RegulationElementScreen(
                    viewModel,
                    p0 as Composer,
                    ComposerUtils.updateChangedFlags(1)
                )
            }
            4 -> {
                // The three type checks below are independent, so one object that implements
                // several of these types is handled by each matching step in turn.
                val disposer = target as SlotDisposer
                if (p1 is ObserverHolder) {
                    // The holder set is created only when the first ObserverHolder arrives and is
                    // stored back on the disposer, so later calls add to the same set.
                    var holders = disposer.holders as ObjectHashSet?
                    if (holders == null) {
                        holders = ObjectHashSet()
                        disposer.holders = holders
                    }
                    // The holder is tracked before it is dispatched, so it is already in the set
                    // while the dispatcher runs.
                    holders.track(p1)
                    (disposer.dispatcher as ObserverDispatcher).dispatch(p1)
                }
                if (p1 is ScopeHandle) {
                    disposer.releaseScope(p1)
                }
                if (p1 is Deactivatable) {
                    p1.deactivate()
                }
            }
            5 -> {
                // Records changed objects that composition may have read, then wakes the recomposer.
                val recomposer = target as Recomposer
                val set = p0 as Set<*>
                val continuation = synchronized(recomposer.stateLock) {
                    // Objects are recorded only when the recomposer state is at least Idle. In any
                    // lower state the lock is released at once, nothing is recorded and no
                    // continuation is resumed.
                    if (recomposer._state.value >= Recomposer.State.Idle) {
                        val invalidations = recomposer.snapshotInvalidations
                        // Both paths apply the same filter. An object that is not a
                        // TrackedStateObject is always added, and a TrackedStateObject is added
                        // only when isReadIn(1) returns true. The wrapper path iterates the
                        // backing scatter set directly instead of going through the Set interface.
                        if (set is ScatterSetWrapper<*>) {
                            set.set.forEach { obj ->
                                if (obj !is TrackedStateObject || obj.isReadIn(1)) {
                                    invalidations.add(obj)
                                }
                            }
                        } else {
                            for (obj in set) {
                                if (obj is TrackedStateObject && !obj.isReadIn(1)) {
                                    continue
                                }
                                invalidations.add(obj)
                            }
                        }
                        // deriveStateLocked runs while stateLock is still held, and its result
                        // becomes the continuation to resume, or null if none is waiting.
                        recomposer.deriveStateLocked()
                    } else {
                        null
                    }
                }
                // The continuation is resumed after the synchronized block ends, so the resumed
                // code does not run while stateLock is held.
                if (continuation != null) {
                    (continuation as PendingContinuationImpl).resumeWith(Unit)
                }
            }
            6 -> {
                // Forwards the changed set once any object in it may be relevant to the flow.
                val channel = target as kotlinx.coroutines.channels.a_2
                val set = p0 as Set<*>
                // The filter here calls isReadIn(4), not the isReadIn(1) of branch 5. The first
                // matching object sends the whole set once and returns. If nothing matches, or the
                // set is empty, nothing is sent.
                if (set is ScatterSetWrapper<*>) {
                    set.set.forEach { obj ->
                        if (obj !is TrackedStateObject || obj.isReadIn(4)) {
                            channel.p(set)
                            return
                        }
                    }
                    return
                }
                // any stops at the first match, so a plain Set is also forwarded at most once per
                // call.
                if ((set as Iterable<*>).any { obj -> obj !is TrackedStateObject || obj.isReadIn(4) }) {
                    channel.p(set)
                }
            }
            7 -> {
                (target as ObdeRioStartDialogFragment).renderContent(
                    ComposerUtils.updateChangedFlags(1), p0 as Composer
                )
            }
            8 -> {
                val viewModel = target as OrderListViewModel
                OrderListScreen(
                    viewModel,
                    p0 as Composer,
                    ComposerUtils.updateChangedFlags(1)
                )
            }
            9 -> {
                (target as ReturnDateDialogFragment).renderContent(
                    ComposerUtils.updateChangedFlags(1), p0 as Composer
                )
            }
            10 -> {
                val state = target as ReturnDateState
                ReturnDateDialog(
                    state,
                    p0 as Composer,
                    ComposerUtils.updateChangedFlags(1)
                )
            }
            11 -> {
                val viewModel = target as BasketballMainViewModel
                BasketballMainScreen(
                    viewModel,
                    p0 as Composer,
                    ComposerUtils.updateChangedFlags(1)
                )
            }
            12 -> {
                (target as CookiesSummaryFragment).handleNavigation(
                    ComposerUtils.updateChangedFlags(1), p0 as Composer
                )
            }
            13 -> {
                val viewModel = target as CookiesSummaryViewModel
                CookiesSummaryScreen(
                    viewModel,
                    p0 as Composer,
                    ComposerUtils.updateChangedFlags(1)
                )
            }
            14 -> {
                (target as ElriNiaFragment).handleNavigation(
                    ComposerUtils.updateChangedFlags(1), p0 as Composer
                )
            }
            15 -> {
                val viewModel = target as ElriNiaViewModel
                ElriNiaScreen(
                    viewModel,
                    p0 as Composer,
                    ComposerUtils.updateChangedFlags(1)
                )
            }
            16 -> {
                val barBehavior = target as BarBehavior
                val composer = p0 as Composer
                val changed = p1 as Int
                // Execution is gated on the incoming flags. For example, changed = 2 makes
                // (changed and 3) equal 2, so the second argument is false, while changed = 3
                // makes it true. When shouldExecute returns false, the group is skipped instead of
                // drawn.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only barBehavior and the resolved string come from this branch's inputs. The
                    // numeric literals are passed through unchanged.
                    AppTextField(
                        null,
                        StringResources.text(R.string.bottom_nav_renneno_events, composer),
                        null,
                        0,
                        false,
                        barBehavior,
                        TopBarDefaults.colors(
                            ColorValue.surfaceColor,
                            ColorValue.contentColor,
                            0L,
                            ThemeTokens.topBar,
                            composer,
                            52
                        ),
                        null,
                        composer,
                        6,
                        156
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                (target as ProductCardGalleryFragment).handleNavigation(
                    ComposerUtils.updateChangedFlags(1), p0 as Composer
                )
            }
            18 -> {
                val hint = target as LoadHint
                val prependHint = p0 as HintHolder
                val appendHint = p1 as HintHolder
                // The new hint is compared separately against the current prepend and append
                // hints, so a call can replace either, both or neither.
                if (takesPriority(hint, prependHint.value, LoadType.PREPEND)) {
                    // The holder's value is replaced before the emit, so anything reading value
                    // during or after the emission sees the new hint.
                    prependHint.value = hint
                    prependHint.flow.tryEmit(hint)
                }
                if (takesPriority(hint, appendHint.value, LoadType.APPEND)) {
                    appendHint.value = hint
                    appendHint.flow.tryEmit(hint)
                }
            }
            19 -> {
                (target as OrderProductsFragment).handleNavigation(
                    ComposerUtils.updateChangedFlags(1), p0 as Composer
                )
            }
            20 -> {
                val viewModel = target as OrderProductsViewModel
                OrderProductsScreen(
                    viewModel,
                    p0 as Composer,
                    ComposerUtils.updateChangedFlags(1)
                )
            }
            21 -> {
                val viewModel = target as ClaimBankViewModel
                ClaimBankScreen(
                    viewModel,
                    p0 as Composer,
                    ComposerUtils.updateChangedFlags(1)
                )
            }
            22 -> {
                (target as ReturnTimeDialogFragment).renderContent(
                    ComposerUtils.updateChangedFlags(1), p0 as Composer
                )
            }
            23 -> {
                val state = target as ReturnTimeState
                ReturnTimeDialog(
                    state,
                    p0 as Composer,
                    ComposerUtils.updateChangedFlags(1)
                )
            }
            24 -> {
                (target as PrileRaRankingFragment).handleNavigation(
                    ComposerUtils.updateChangedFlags(1), p0 as Composer
                )
            }
            25 -> {
                val entry = target as RankingEntry
                renderRankingItem(
                    entry,
                    p0 as Composer,
                    ComposerUtils.updateChangedFlags(1)
                )
            }
            26 -> {
                val prileRaRankingViewModel =
                    target as PrileRaRankingViewModel
                renderScreen(
                    prileRaRankingViewModel,
                    p0 as Composer,
                    ComposerUtils.updateChangedFlags(1)
                )
            }

            27 -> {
                val model = target as DotsButtonModel
                val composer = p0 as Composer
                val changed = p1 as Int
                // The same flag gate as branch 16 applies here. model.tint is the only value taken
                // from the target, and the painter is loaded from a fixed drawable.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ErrorBoxContent(
                        IconResources.painter(
                            R.drawable.ic_dots,
                            0,
                            composer
                        ),
                        null,
                        null,
                        model.tint,
                        composer,
                        56,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                (target as ProductInfluencerDialogFragment).renderContent(
                    ComposerUtils.updateChangedFlags(1), p0 as Composer
                )
            }
            else -> {
                (target as SplashFragment).handleNavigation(
                    ComposerUtils.updateChangedFlags(1), p0 as Composer
                )
            }
        }
    }
}
