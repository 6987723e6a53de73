/*
 * Holds the state of a coupon-groups screen in a MutableStateFlow that starts with loading off and
 * no groups, and exposes it read-only as uiState. On creation it marks the state as loading and
 * launches loadData under the "loadData" tag. Screen events go to a CouponGroupsEventHandler built
 * around this view model, which can reach the public repositories, the state flow and the mutable
 * promotionalActivity and groups fields. A paged recommended-products flow is built once per view
 * model, independently of the coupon data.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.groups

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import app.core.RegionConfig
import app.core.RxSchedulers
import app.coroutines2.ProductViewModel
import app.coupon2.CouponGroupsUiState

import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.api.models.PromotionalActivity
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.domain.cart.AddSelectedProductVariantToCartUseCase
import com.renneno.ecommerce.domain.product.GetYouMayAlsoLikeProductsUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

import app.cart5.WishListStore
import coupongroups.CouponGroupsEvent

class CouponGroupsViewModel(
    val welbeNixRepository: WelbeNixRepository,
    val loyaltyProgramRepository: LoyaltyProgramRepository,
    val addSelectedProductVariantToCartUseCase: AddSelectedProductVariantToCartUseCase,
    val configManager: RegionConfig,
    productRepository: ProductRepository,
    wishListRepository: WishListStore,
    getYouMayAlsoLikeProductsUseCase: GetYouMayAlsoLikeProductsUseCase,
    schedulers: RxSchedulers
) : ProductViewModel(
    productRepository,
    wishListRepository,
    schedulers
) {

    /**
     * Single writable source of the screen state; the handler and loadData change it through
     * update so concurrent changes are not lost.
     */
    val mutableState = MutableStateFlow(
        CouponGroupsUiState(
            isLoading = false,
            isReferFriendVisible = false,
            couponGroups = null,
            isLoyaltyCardVisible = false
        )
    )
    val uiState = mutableState.asStateFlow()

    /**
     * Kept outside the UI state so event handling can read the raw models after loading; both stay
     * null until something assigns them.
     */
    var promotionalActivity: PromotionalActivity? = null
    var groups: List<Coupon>? = null

    /**
     * Requested with an empty list as input. Errors are sent to handleCoroutineException instead
     * of ending collection with an exception, and cachedIn keeps the loaded pages in
     * viewModelScope so a new collector, such as after a configuration change, reuses them.
     */
    val recommendedProducts = getYouMayAlsoLikeProductsUseCase.getYouMayAlsoLikeFlow(emptyList())
        .catch { handleCoroutineException(it) }
        .cachedIn(viewModelScope)

    init {
        // Set before the launch, so the first value a collector sees already shows loading.
        mutableState.update {
            it.copy(isLoading = true)
        }
        // allowInterrupt is passed as true for this tagged job.
        launchInViewModelScope(tag = "loadData", allowInterrupt = true) {
            loadData()
        }
    }

    /**
     * A new handler is made for every event, so the handler itself holds no state between events;
     * anything lasting must live in this view model.
     */
    fun onEvent(event: CouponGroupsEvent) = CouponGroupsEventHandler(this)(event)
}
