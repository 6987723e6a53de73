/*
 * Starts a machine session for a scanned QR code on behalf of the current subscriber, raising the
 * loading flag while the request runs. Success sends the success-screen event, a 403 response
 * triggers a refresh, and any other failure sends a navigation event.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.scanner

import com.renneno.ecommerce.data.api.models.WelbeNixQrRequest
import navigation.NavigationEvent
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import retrofit2.HttpException
import kotlinx.coroutines.rx3.await
import screens.ClothesMachineScannerSuccessEvent
import screens.ClothesMachineScannerViewModel

suspend fun ClothesMachineScannerViewModel.loadQrCode(qrCode: String) {
    loading.value = true

    runCatching {
        val subscriberId = userSession.storage.subscriberId()
        welbeNixRepository.api
            .startWelbeNixSession(shopQrCode = qrCode, machine = WelbeNixQrRequest(subscriberId))
            .await()
    }.onSuccess {
        sendEvent(ClothesMachineScannerSuccessEvent())
    }.onFailure { error ->
        when {
            // For 403 Forbidden, the refresh signal goes out and loading is cleared first, so the
            // screen can update during the three-second pause before this function returns.
            error is HttpException && error.code() == 403 -> {
                refresh.value = Unit
                loading.value = false
                delay(3.seconds)
            }

            else -> sendEvent(NavigationEvent(2131362030))
        }
    }

    // Runs after every outcome, so loading also ends false after success and after non-403
    // failures.
    loading.value = false
}
