/*
 * Fetches coupons and promotional activities concurrently, stores them, starts the session timer
 * read by applyDiscountCouponInCart, logs the panel opening and publishes both lists as UI models.
 */
package com.renneno.ecommerce.ui.modules.cart.overview.coupons

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import app.compose.lambdas.toUiModel

internal suspend fun CartOverviewCouponsViewModel.loadCouponsInScope(scope: CoroutineScope) {
    val couponsDeferred = scope.async { fetchCoupons() }
    val promoDeferred = scope.async { fetchPromotionalActivities() }
    val coupons = couponsDeferred.await()
    this.coupons = coupons.take(20)
    this.promotionalActivities = promoDeferred.await()
    this.sessionStartTime = System.currentTimeMillis()
    // Logs the untruncated count: 25 fetched coupons log 25 while 20 are kept.
    analytics.logCouponPanelOpen(coupons.size)
    uiState.update {
        it.copy(
            activeCoupons = this.coupons.orEmpty().map { coupon -> coupon.toUiModel() },
            possibleCoupons = this.promotionalActivities.orEmpty().map { activity -> activity.toUiModel() },
        )
    }
}
