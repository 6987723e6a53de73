/*
 * Holds the coupon details screen's state and turns its actions into background work or navigation
 * commands. The state starts from the navigation arguments and is exposed read-only as uiState.
 * Four buffered channels carry one-off events, each read through receiveAsFlow. Long-running
 * actions go through launchWithLoading, which sets isLoading before it starts the work in the
 * view-model scope. Navigation actions post their NavDirections directly through postCommand. A
 * refer-a-friend activity with a regulations id starts a title fetch as soon as the view model is
 * built.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.details

import account.coupons.ActionCouponDetailsToMilitary
import account.coupons.ActionCouponDetailsToStudent
import account.coupons.CouponDetailsToLoyaltyCardPreviewAction
import account.coupons.CouponDetailsUiState
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.ActionOnlyNavDirections
import app.core.AppsFlyerManager
import app.navigation7.ActionToRegulationElement
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.api.models.PromotionalActivityType
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.domain.cart.CartUseCases
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.coupons.details.applyCouponInCart as applyCouponInCartWork
import com.renneno.ecommerce.ui.modules.account.coupons.details.fetchRegulationTitleIfNeeded as fetchRegulationTitleWork
import com.renneno.ecommerce.ui.modules.account.coupons.details.grantPointsAndSaveAgreement as grantPointsAndSaveAgreementWork
import com.renneno.ecommerce.ui.modules.account.coupons.details.navigateToProductList as navigateToProductListWork
import com.renneno.ecommerce.ui.modules.account.coupons.details.shareReferFriendLink as shareReferFriendLinkWork
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs
import com.renneno.ecommerce.util.JallaVoHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R

/**
 * The coupon details' view model (written from its callers): the state shown from the coupon in the nav args, the
 * dialog's streams (the handler's kinds: 0 the text to share, 1 the coupon went to the cart, 2 the agreement was
 * saved, 3 notifications refused) and the screen's actions, whose work stands in the CouponDetailsViewModel* files.
 */
class CouponDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    val welbeNixRepository: WelbeNixRepository,
    val applyCouponInCartUseCase: CartUseCases,
    val analytics: Analytics,
    val screenRepository: ScreenRepository,
    val jallaVo: JallaVoHelper,
    val storeRepository: StoreRepository,
    val loyaltyProgramRepository: LoyaltyProgramRepository,
    val appsFlyerHelper: AppsFlyerManager,
) : BaseViewModel() {

    /**
     * Nothing works without the arguments, so a missing "navArgs" entry fails at construction with
     * IllegalArgumentException carrying this message.
     */
    val navArgs: CouponDetailsNavArgs = requireNotNull(savedStateHandle.get<CouponDetailsNavArgs>("navArgs")) {
        "Argument \"navArgs\" is marked as non-null but was passed a null value."
    }

    /**
     * Starts idle, and regulationTitle stays null until the regulations title fetch started in
     * init fills it.
     */
    val uiStateFlow = MutableStateFlow(
        CouponDetailsUiState(
            isLoading = false,
            coupon = navArgs.coupon,
            code = navArgs.barcode,
            couponType = navArgs.couponType,
            promotionalActivity = navArgs.promotionalActivity,
            regulationTitle = null
        )
    )
    val uiState: StateFlow<CouponDetailsUiState> = uiStateFlow.asStateFlow()

    /**
     * Buffered channels keep an event until it is collected, and receiveAsFlow hands each event to
     * a single collector, so an event sent while no screen is collecting is delivered later, not
     * lost or shown twice.
     */
    val eventChannel = Channel<String>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()
    val navigationChannel = Channel<Unit>(Channel.BUFFERED)
    val navigationEvents = navigationChannel.receiveAsFlow()
    val dialogChannel = Channel<Unit>(Channel.BUFFERED)
    val dialogEvents = dialogChannel.receiveAsFlow()
    /**
     * In this class only onPermissionResult sends here, on a refused permission.
     */
    val messageChannel3 = Channel<Unit>(Channel.BUFFERED)
    val messages3 = messageChannel3.receiveAsFlow()

    init {
        // A refer-a-friend activity names its regulations in the acceptance line.
        val activity = navArgs.promotionalActivity
        val regulationsId = activity?.externalRegulationsId
        // Both the refer-a-friend type and a non-null regulations id are needed; any other
        // activity, or none, starts no fetch and leaves isLoading false.
        if (activity?.type == PromotionalActivityType.REFER_A_FRIEND && regulationsId != null) {
            launchWithLoading("fetchRegulationTitle") { fetchRegulationTitleWork(regulationsId) }
        }
    }

    /**
     * Each of these returns straight away; the named block runs in the view-model scope after
     * isLoading has been set.
     */
    fun applyCouponInCart() = launchWithLoading("applyCouponInCart") { applyCouponInCartWork() }

    fun shareReferFriendLink() = launchWithLoading("shareReferFriendLink") { shareReferFriendLinkWork() }

    fun navigateToProductList() = launchWithLoading("navigateToProductList") { navigateToProductListWork() }

    /** A granted notification permission saves the push agreement; a refused one shows the agreement's snackbar. */
    fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            launchWithLoading("grantPointsAndSaveAgreement") { grantPointsAndSaveAgreementWork() }
        } else {
            // trySend does not suspend, so this can be called from a plain callback without a
            // coroutine.
            messageChannel3.trySend(Unit)
        }
    }

    fun navigateToMilitary() = postCommand(ActionCouponDetailsToMilitary())

    fun navigateToStudent() = postCommand(ActionCouponDetailsToStudent())

    /** The regulations with the activity's id (an element fetched by its id). */
    fun navigateToRegulations(regulationsId: String) {
        // The id must parse as an Int: "12" posts ActionToRegulationElement(12, UNKNOWN), while
        // "abc" or an empty string posts nothing.
        regulationsId.toIntOrNull()?.let { postCommand(ActionToRegulationElement(it, RegulationKind.UNKNOWN)) }
    }

    fun navigateToLoyaltyCardPreview() = postCommand(CouponDetailsToLoyaltyCardPreviewAction(LoyaltyCardPreviewNavArgs()))

    fun navigateToStickers() = postCommand(ActionOnlyNavDirections(R.id.stickers_fragment))

    private fun launchWithLoading(tag: String, block: suspend () -> Unit) {
        // The loading flag is set synchronously, before launching, so a collector already sees
        // loading by the time the block begins.
        uiStateFlow.update { it.copy(isLoading = true) }
        launchInViewModelScope(tag) { block() }
    }
}
