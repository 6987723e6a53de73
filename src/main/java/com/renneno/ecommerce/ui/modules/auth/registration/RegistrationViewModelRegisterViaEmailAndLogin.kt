/*
 * Runs the same sequence as onlyRegisterViaEmail. It registers, then logs in with the stored email
 * and password, and on success passes the new customer's id to continueWithGuestEmail after an
 * analytics event.
 */
package com.renneno.ecommerce.ui.modules.auth.registration

import app.rx.awaitCallback
import app.rx.awaitListener
import com.renneno.ecommerce.data.api.models.Customer

internal suspend fun RegistrationViewModel.registerViaEmailAndLogin() {
    loadingState.value = LoadingModel.InProgress
    // Only the requests are guarded; the success handling runs outside of it.
    runCatching {
        val response = accountRepository.registerAccount(email.value!!, password.value!!)
        response.awaitCallback()
        // Both calls read email.value and password.value again, so registration and login use the
        // values present at each call.
        val customerResponse = accountRepository.login(email.value!!, password.value!!)
        customerResponse.awaitListener<Customer>()
    }.onFailure { e ->
        handleCoroutineException(e)
    }.onSuccess { customer ->
        analytics.logRegistrationEvent("email")
        // The id comes from the Customer returned by the login call.
        continueWithGuestEmail(customer.id)
    }
    loadingState.value = LoadingModel.Finished
}
