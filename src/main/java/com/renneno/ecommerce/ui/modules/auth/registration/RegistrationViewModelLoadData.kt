/*
 * Loads the store config, picks the registration benefits screen from it, and writes both into
 * screenContentFlow, with loadingState marking the start and end of the work.
 */
package com.renneno.ecommerce.ui.modules.auth.registration

import app.registration.RegistrationUiState
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import kotlinx.coroutines.flow.update

internal suspend fun RegistrationViewModel.loadData() {
    loadingState.value = LoadingModel.InProgress

    try {
        val storeConfig = storeRepository.getStoreConfig()
        // Comparing with true makes a null flag count as false, so an unset value leads to the
        // screen without confirmation.
        val screen = if (storeConfig.accountConfirmationRequired == true) {
            screenRepository.getBenefitsScreen(BenefitsKind.REGISTRATION)
        } else {
            screenRepository.getBenefitsScreen(BenefitsKind.REGISTRATION_WITHOUT_CONFIRM)
        }

        screenContentFlow.update {
            it.copy(
                benefitsScreen = screen,
                storeConfig = storeConfig,
            )
        }
    } catch (e: Throwable) {
        handleCoroutineException(e)
    }
    // This runs after the try or the catch finishes, so a failed load still ends the loading
    // state, unless handleCoroutineException throws.
    loadingState.value = LoadingModel.Finished
}
