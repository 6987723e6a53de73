/*
 * Turns donation start events into an app config check, a navigation command or changes to a
 * loading flag. A send click reads a config value inside the view model scope and then either
 * posts the rules command or raises the flag. The two dismiss events lower the flag again, and
 * retry is left to the base view model.
 */
package com.renneno.ecommerce.ui.modules.donation.start

import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.donation3.ActionToClothesGivingAwayRules
import donationstart.ConfirmSheetDismissed
import donationstart.DescriptionContent
import donationstart.DonationPromptDismissed
import donationstart.RetryClicked
import donationstart.SendClothesClicked
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DonationStartViewModel(
    private val screenRepository: ScreenRepository
) : BaseViewModel() {

    val isLoading = MutableStateFlow(false)
    val loadingState = isLoading.asStateFlow()

    fun handleEvent(event: DescriptionContent) {
        when (event) {
            is SendClothesClicked -> {
                launchInViewModelScope(
                    "check_udo_limit",
                    true
                ) {
                    try {
                        val limitExceeded = screenRepository.getAppConfig(
                            "udo_screen",
                            "radiobutton"
                        )?.value
                        // Comparing with true sends a missing config entry or a null value down
                        // the else branch, so only an explicit true posts the rules command.
                        if (limitExceeded == true) {
                            postCommand(ActionToClothesGivingAwayRules())
                        } else {
                            isLoading.update { true }
                        }
                    } catch (e: Exception) {
                        handleCoroutineException(e)
                        // A failed lookup still raises the flag once the base handler has the
                        // exception, just as a not-exceeded result does.
                        isLoading.update { true }
                    }
                }
            }

            is RetryClicked -> {
                retry()
            }

            is ConfirmSheetDismissed, is DonationPromptDismissed -> {
                isLoading.update { false }
            }
        }
    }
}
