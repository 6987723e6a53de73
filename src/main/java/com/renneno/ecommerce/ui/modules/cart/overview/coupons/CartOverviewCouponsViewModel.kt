package com.renneno.ecommerce.ui.modules.cart.overview.coupons

import app.cart5.AppPreferences
import app.cart5.UserDataPreferencesStore
import app.core.RegionConfig
import app.compose.lambdas.toUiModel
import app.coupons.ActionCartCouponsToCouponDetails
import app.coupons.ApplyDiscountCouponClicked
import app.coupons.CartOverviewCouponsEvent
import app.coupons.CartOverviewCouponsUiState
import app.coupons.ClearCouponCodeInput
import app.coupons.CodeChanged
import app.coupons.CodeInputFocused
import app.coupons.CouponClicked
import app.coupons.PromotionalActivityClicked
import app.coupons.TabClicked
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.api.models.PromotionalActivity
import com.renneno.ecommerce.data.api.models.PromotionalActivityType
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.modules.account.coupons.CouponType
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsPageType
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs
import app.mappers.toCouponType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The checkout's coupons screen (written from its callers: the fragment, loadCouponsData, applyDiscountCouponInCart):
 * the customer's coupons and the loyalty activities, and a code typed and applied to the cart.
 */
@HiltViewModel
class CartOverviewCouponsViewModel @Inject constructor(
    val cartRepository: CartRepository,
    val analytics: Analytics,
    val welbeNixRepository: WelbeNixRepository,
    val configManager: RegionConfig,
    val loyaltyProgramRepository: LoyaltyProgramRepository,
    preferences: AppPreferences,
    val accountRepository: AccountRepository,
    val userPreferencesRepository: UserDataPreferencesStore,
) : BaseViewModel() {

    private val isGuest = preferences.getAuthToken().isBlank()

    val uiState = MutableStateFlow(
        CartOverviewCouponsUiState(
            isLoading = true, isGuest = isGuest, manualCode = "", codeError = null, isSuccess = false,
            activeCoupons = emptyList(), possibleCoupons = emptyList(),
            selectedPage = AccountCouponsPageType.ACTIVE_COUPONS, showCouponTabs = !isGuest,
        )
    )

    /** The cart as the applied code left it (the fragment tells the overview to load the cart again). */
    val jobTracker = CartJobTracker()

    var coupons: List<Coupon>? = null
    var promotionalActivities: List<PromotionalActivity>? = null

    /** When the coupons were loaded: applyDiscountCouponInCart reports the time to apply from it. */
    var sessionStartTime = 0L

    init {
        // A guest has no coupons of their own: only the code input.
        if (isGuest) uiState.update { it.copy(isLoading = false) }
        else launchInViewModelScope("load_cart_coupons", false) { loadCouponsData() }
    }

    fun onEvent(event: CartOverviewCouponsEvent) {
        when (event) {
            is CodeChanged -> uiState.update { it.copy(manualCode = event.code, codeError = null) }
            ClearCouponCodeInput -> uiState.update { it.copy(manualCode = "", codeError = null) }
            CodeInputFocused -> uiState.update { it.copy(codeError = null) }
            ApplyDiscountCouponClicked -> launchInViewModelScope("apply_cart_coupon", false) { applyDiscountCouponInCart() }
            is TabClicked -> uiState.update { it.copy(selectedPage = event.page) }
            // A coupon's tap opens its details (coupon_details_fragment), as the coupon list does.
            is CouponClicked -> coupons?.firstOrNull { it.id == event.couponId }?.let {
                postCommand(ActionCartCouponsToCouponDetails(CouponDetailsNavArgs(it.code, it.toUiModel(), it.toCouponType(), null)))
            }
            // An activity's tap as the account tab's: the ski jump game's agreement dialog or its info screen (the
            // regulations of the clicked activity), any other activity its details, with no barcode.
            is PromotionalActivityClicked -> promotionalActivities?.let { activities ->
                val activity = activities.firstOrNull { it.id == event.activityId } ?: return
                if (activity.type == PromotionalActivityType.PLAY_SKI_JUMP_GAME) {
                    val regulationsId = activity.externalRegulationsId ?: return
                    launchInViewModelScope("openJumpDialog", true) { navigateToPrileRa(regulationsId) }
                } else postCommand(ActionCartCouponsToCouponDetails(CouponDetailsNavArgs(null, activity.toUiModel(), CouponType.ACTIVITY, activity)))
            }
            else -> Unit
        }
    }

    /** After the applied code has shown for a while, the screen closes to the overview. */
    override fun retry() = navigateBack()
}
