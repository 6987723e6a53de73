/*
 * Builds the updated address and sends it through the account repository, awaiting the Rx result.
 * On success it calls retry and posts the survey command; failures go to handleCoroutineException,
 * and the counter is lowered either way.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress

import kotlinx.coroutines.rx3.await as awaitCallback
import com.renneno.ecommerce.domain.dornevo.DorneVoSource
import surveys.feedbackModel

internal suspend fun NewAddressViewModel.updateAddress() {
    loadingCounter.value = loadingCounter.value?.plus(1)
    trySuspending {
        val address = buildUpdatedAddress()
        accountRepository.updateAddress(address).awaitCallback()
    }
        .onSuccess {
            retry()
            // Without a preloaded feedback form no survey command is posted.
            postCommand(feedbackModel(feedbackForm ?: return@onSuccess, DorneVoSource.PROFILE_ADDRESS_UPDATED))
        }
        .onFailure { handleCoroutineException(it) }
    loadingCounter.value = loadingCounter.value?.minus(1)
}
