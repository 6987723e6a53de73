/*
 * Builds the loyalty info screen state. On creation it fetches the loyalty profile, promotional
 * activities and store config in parallel, then folds them into one UI state flow. Guests are
 * detected by a blank auth token and skip the profile and activity requests. The refer-a-friend
 * and military-prize activities are kept in fields so that later events can open their details
 * through openActivityDetails, which posts a navigation command. Each event goes to a newly
 * created LoyaltyInfoEventHandler.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.info

import com.renneno.ecommerce.data.api.models.PromotionalActivity
import com.renneno.ecommerce.data.api.models.PromotionalActivityType
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.coupons.CouponType
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs
import app.compose.lambdas.toUiModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.loyalty.info.ActionLoyaltyInfoToCouponDetails
import app.loyalty.info.LoyaltyProgramInfoUiState
import app.cart5.AppPreferences
import loyaltyinfo.LoyaltyInfoEvent

class LoyaltyInfoViewModel(
    preferencesRepository: AppPreferences,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val storeRepository: StoreRepository,
) : BaseViewModel() {

    /**
     * Read once at construction, so a later login does not change it for this instance.
     */
    private val isGuest = preferencesRepository.getAuthToken().isBlank()
    /**
     * Set by the loading coroutine. It stays null until loading finishes, when no activity of that
     * type is returned, or when the user is a guest.
     */
    internal var referAFriendActivity: PromotionalActivity? = null
    internal var militaryPrizeActivity: PromotionalActivity? = null

    private val _uiState = MutableStateFlow(
        LoyaltyProgramInfoUiState(
            selectedTab = LoyaltyInfoTab.STATUS,
            isGuest = isGuest,
            storeCode = preferencesRepository.getAppStoreCode(),
        )
    )
    val readOnlyUiState = _uiState.asStateFlow()
    val uiState = _uiState

    /** The screen's events, handled by LoyaltyInfoEventHandler. */
    fun onEvent(event: LoyaltyInfoEvent) = LoyaltyInfoEventHandler(this).invoke(event)

    init {
        // Loading is raised before the coroutine starts and is cleared at its end.
        _uiState.update { it.copy(isLoading = true) }

        launchInViewModelScope(
            tag = "loadData",
        ) {
            try {
                // With coroutineScope, a failure in any of the three requests cancels the others
                // and rethrows into the catch below, so the data fields are updated only when all
                // three succeed.
                coroutineScope {
                    // Guests have no loyalty profile and see no activities
                    val profileRequest = async {
                        if (isGuest) {
                            null
                        } else {
                            loyaltyProgramRepository.getProfile()
                        }
                    }
                    val promotionsRequest = async {
                        if (isGuest) {
                            emptyList()
                        } else {
                            loyaltyProgramRepository.getPromotionalActivities()
                        }
                    }
                    val storeConfigRequest = async {
                        storeRepository.getStoreConfig()
                    }

                    val profile = profileRequest.await()
                    val storeConfig = storeConfigRequest.await()

                    val promotions = promotionsRequest.await()
                    referAFriendActivity = promotions.find { it.type == PromotionalActivityType.REFER_A_FRIEND }
                    militaryPrizeActivity = promotions.find { it.type == PromotionalActivityType.MILITARY_PRIZE }

                    // Only PLN is mapped to its symbol; any other code is shown as is. For
                    // example, a threshold of 200 with EUR gives "200 EUR".
                    val currencySymbol = if (storeConfig.defaultDisplayCurrencyCode == "PLN") {
                        "zł"
                    } else {
                        storeConfig.defaultDisplayCurrencyCode
                    }
                    // For guests, the null profile yields 0 active and 0 pending points, and the
                    // empty list hides both activity entries.
                    _uiState.update {
                        it.copy(
                            activePoints = profile?.loyaltyPoints ?: 0,
                            inVerificationPoints = profile?.pendingLoyaltyPoints ?: 0,
                            isReferFriendVisible = referAFriendActivity != null,
                            isMilitaryVisible = militaryPrizeActivity != null,
                            freeDelivery = "${storeConfig.freeShippingThresholdAmount} $currencySymbol",
                            eliteFreeDelivery = "${storeConfig.freeShippingThresholdAmountForSubscribers} $currencySymbol",
                        )
                    }
                }
            } catch (throwable: Throwable) {
                handleCoroutineException(throwable)
            }
            // Runs after success and after a caught error alike.
            _uiState.update {
                it.copy(isLoading = false)
            }
        }
    }

    /**
     * A null activity is ignored, so callers can pass the nullable stored fields directly.
     * Otherwise it opens coupon details as an ACTIVITY-type coupon with no barcode.
     */
    fun openActivityDetails(promotion: PromotionalActivity?) {
        if (promotion == null) {
            return
        }
        postCommand(
            ActionLoyaltyInfoToCouponDetails(
                CouponDetailsNavArgs(
                    barcode = null,
                    promotionalActivity = promotion,
                    coupon = promotion.toUiModel(),
                    couponType = CouponType.ACTIVITY,
                )
            )
        )
    }
}
