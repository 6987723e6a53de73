/*
 * Registers an account with the entered email and password, then logs in with the same
 * credentials. On success it logs an analytics event and continues with the customer id. Failures
 * go to handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.auth.registration

import app.rx.awaitCallback
import app.rx.awaitListener
import com.renneno.ecommerce.data.api.models.Customer

internal suspend fun RegistrationViewModel.onlyRegisterViaEmail() {
    loadingState.value = LoadingModel.InProgress
    // Only the requests are guarded; the success handling runs outside of it.
    runCatching {
        // A null email or password makes these !! throw inside runCatching, so that error also
        // goes to handleCoroutineException.
        val response = accountRepository.registerAccount(email.value!!, password.value!!)
        response.awaitCallback()
        // Login starts only after awaitCallback returns, so the account exists before the
        // credentials are used.
        val customerResponse = accountRepository.login(email.value!!, password.value!!)
        customerResponse.awaitListener<Customer>()
    }.onFailure { e ->
        handleCoroutineException(e)
    }.onSuccess { customer ->
        analytics.logRegistrationEvent("email")
        continueWithGuestEmail(customer.id)
    }
    // Also reached after a failure, so the loading indicator always stops here.
    loadingState.value = LoadingModel.Finished
}
