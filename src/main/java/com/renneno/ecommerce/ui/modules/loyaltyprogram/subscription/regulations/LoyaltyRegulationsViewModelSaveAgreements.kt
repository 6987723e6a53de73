/*
 * Saves both loaded agreements with their confirmed flags taken from firstAgreed and secondAgreed.
 * On success it posts a snackbar message carrying an id, and failures go to handleError.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.regulations

import androidx.lifecycle.viewModelScope
import coroutines.awaitCompletion
import kotlinx.coroutines.launch
import common.SnackbarMessage

internal fun LoyaltyRegulationsViewModel.saveAgreementsAndNavigateNext() {
    viewModelScope.launch {
        isLoading.value = true

        // A missing agreement becomes a null entry in the list. An unset agreed value counts as
        // false, so that agreement is saved unconfirmed.
        runCatching {
            repository
                .saveAgreements(
                    mutableListOf(
                        firstAgreement.value?.copy(confirmed = firstAgreed.value ?: false),
                        secondAgreement.value?.copy(confirmed = secondAgreed.value ?: false)
                    )
                ).awaitCompletion()
        }.onSuccess {
            // 2131362066 is the id of the action leading to the next step
            snackbarMessage.value = SnackbarMessage(2131362066)
        }.onFailure { handleError(it) }

        // Cleared once the save has either completed or failed.
        isLoading.value = false
    }
}
