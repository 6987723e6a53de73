package com.renneno.ecommerce.ui.modules.account.coupons.scanner

import app.welbenix.CouponScannerErrorAction as WelbeNixErrorCommand
import app.welbenix.CouponScannerSuccessAction as WelbeNixSuccessCommand
import couponscanner.CouponScannerViewModel
import kotlinx.coroutines.rx3.await as awaitListener
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import retrofit2.HttpException

/**
 * Any failure, not only HTTP errors, lands in onFailure, since runCatching also catches exceptions
 * thrown while reading the subscriber id.
 */
internal suspend fun CouponScannerViewModel.loadQrCode(shopQrCode: String) {
    savedState.value = true
    runCatching {
        val pushGoToken = jallaVoHelper.jallaVo.f()
        welbeNixRepository.sendQrCode(pushGoToken, shopQrCode).awaitListener()
    }.onFailure {
        if (it is CancellationException) throw it
        // Besides cancellation, only HTTP 403 skips the error command; every other exception or status posts it.
        if (it !is HttpException || it.code() != HttpURLConnection.HTTP_FORBIDDEN) {
            postCommand(WelbeNixErrorCommand())
        } else {
            // Forbidden: signal the event and hold for a moment before finishing
            events.setValue(Unit)
            savedState.value = false
            delay(3.seconds)
        }
    }.onSuccess {
        postCommand(WelbeNixSuccessCommand())
    }
    // Runs on every non-cancelled path, so the 403 branch has cleared the flag once before its delay and clears
    // it again here.
    savedState.value = false
}
