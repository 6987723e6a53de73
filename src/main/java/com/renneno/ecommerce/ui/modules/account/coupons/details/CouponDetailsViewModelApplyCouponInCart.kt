/*
 * Applies the coupon named in the navigation arguments to the cart. On success it logs a success
 * event, signals the navigation channel and posts the cart-overview command. On failure it logs an
 * error event and posts an error command with the exception message. Analytics are logged only
 * when metadata is present, and the loading flag is cleared after either path.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.details

import app.navigation7.ActionGlobalToCartOverview
import account.coupons.CouponDetailsToApplyErrorAction
import com.renneno.ecommerce.analytics.CouponApplyResult
import com.renneno.ecommerce.analytics.CouponSource
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun CouponDetailsViewModel.applyCouponInCart() {
    val metadata = navArgs.analyticsMetadata
    // Measured before the apply call, so it excludes the apply time: opened at 1000 ms and now
    // 1500 ms gives 500; no metadata or open time gives 0.
    val startTime = metadata?.panelOpenTimeMs?.let { System.currentTimeMillis() - it } ?: 0L
    runCatching {
        // The coupon is looked up again from the repository by id, and an unknown id throws into
        // onFailure.
        val coupon = welbeNixRepository.getCoupons().find {
            it.id == navArgs.coupon.id
        } ?: throw java.lang.IllegalStateException("Coupon with id ${navArgs.coupon.id} not found")
        applyCouponInCartUseCase.applyCoupon(coupon)
        metadata?.let {
            analytics.logCouponApply(
                couponCode = coupon.code.orEmpty(),
                couponSource = CouponSource.LIST,
                couponPosition = metadata.couponPosition,
                result = CouponApplyResult.SUCCESS,
                timeToApplyMs = startTime
            )
        }
        navigationChannel.trySend(Unit)
        postCommand(ActionGlobalToCartOverview())
    }.onFailure {
        // Rethrow cancellation if the coroutine itself was cancelled
        if (it is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        Timber.d(it)
        metadata?.let {
            analytics.logCouponApply(
                couponCode = navArgs.barcode.orEmpty(),
                couponSource = CouponSource.LIST,
                couponPosition = metadata.couponPosition,
                result = CouponApplyResult.ERROR,
                timeToApplyMs = startTime
            )
        }
        // An exception without a message posts an empty string.
        postCommand(CouponDetailsToApplyErrorAction(it.message.orEmpty()))
    }
    // runCatching swallows failures other than a rethrown cancellation, so this runs after both
    // success and error.
    uiStateFlow.update {
        it.copy(isLoading = false)
    }
}
