/*
 * Builds the address from the form and creates it through the account repository, awaiting the Rx
 * result as a coroutine. On success it calls retry and may post the survey command. Failures go to
 * handleCoroutineException, and the loading counter is lowered either way.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress

import kotlinx.coroutines.rx3.await as awaitCallback
import com.renneno.ecommerce.domain.dornevo.DorneVoSource
import surveys.feedbackModel

internal suspend fun NewAddressViewModel.saveNewAddress() {
    loadingCounter.value = loadingCounter.value?.plus(1)
    trySuspending {
        val address = buildAddress()
        accountRepository.createAddress(address).awaitCallback()
    }
        .onSuccess {
            retry()
            // A survey command is posted only when preloadDorneVo has stored a form.
            postCommand(feedbackModel(feedbackForm ?: return@onSuccess, DorneVoSource.PROFILE_ADDRESS_UPDATED))
        }
        .onFailure { handleCoroutineException(it) }
    loadingCounter.value = loadingCounter.value?.minus(1)
}
