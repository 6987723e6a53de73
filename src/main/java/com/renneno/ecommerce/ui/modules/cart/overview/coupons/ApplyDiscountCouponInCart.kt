/*
 * Applies the manually entered code to the cart, logs success or error with the time since
 * sessionStartTime, and on success updates the cart, flags success, waits two seconds, then calls
 * retry.
 */
package com.renneno.ecommerce.ui.modules.cart.overview.coupons

import com.renneno.ecommerce.analytics.CouponApplyResult
import com.renneno.ecommerce.analytics.CouponSource
import com.renneno.ecommerce.data.api.exceptions.CartDiscountCouponException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import kotlin.time.Duration.Companion.seconds

internal suspend fun CartOverviewCouponsViewModel.applyDiscountCouponInCart() {
    uiState.update { it.copy(isLoading = true) }
    val code = uiState.value.manualCode
    val startedAt = System.currentTimeMillis()
    // Measured before the request, so it covers the time since loadCouponsInScope set
    // sessionStartTime, not the request itself.
    val durationMs = startedAt - sessionStartTime
    try {
        val result = cartRepository.applyCoupon(code).await()
        analytics.logCouponApply(code, CouponSource.MANUAL, null, CouponApplyResult.SUCCESS, durationMs)
        jobTracker.updateCart(result)
        uiState.update { it.copy(isSuccess = true) }
        delay(2.seconds)
        retry()
    } catch (e: CartDiscountCouponException) {
        analytics.logCouponApply(code, CouponSource.MANUAL, null, CouponApplyResult.ERROR, durationMs)
        uiState.update { it.copy(codeError = e.message?.trim()) }
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        // Runs after the delay and retry too, so loading stays shown until then.
        uiState.update { it.copy(isLoading = false) }
    }
}
