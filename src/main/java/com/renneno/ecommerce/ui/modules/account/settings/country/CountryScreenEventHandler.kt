/*
 * Maps each CountryEvent from the screen onto the view model. Picking a store only records it in
 * state, and retry delegates to the view model. Confirm decides between popping back, showing the
 * one-time ua confirmation, or changing language directly.
 */
package com.renneno.ecommerce.ui.modules.account.settings.country

import kotlinx.coroutines.flow.update
import navdirections.ActionCountryToUaCountryConfirm
import navdirections.AppStoreSelected
import navdirections.ConfirmEvent
import navdirections.CountryEvent
import navdirections.RetryEvent
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import pl.com.renneno.ecommerce.R

internal class CountryScreenEventHandler(private val viewModel: CountryViewModel) :
    (CountryEvent) -> Unit {

    override fun invoke(event: CountryEvent) {
        when (event) {
            ConfirmEvent -> with(viewModel) {
                preferencesRepository.apply {
                    // Nothing to confirm until a store has been picked
                    val selectedAppStore = state.value.selectedAppStore ?: return

                    // Confirming the store already in use just pops the screen, so nothing changes
                    // when the selected storeCode equals getAppStoreCode().
                    if (selectedAppStore.storeCode == getAppStoreCode()) {
                        postCommand(NavigateAction(R.id.action_country_pop))
                    } else {
                        val countryCode = selectedAppStore.code

                        // The ua confirmation is shown only while the stored flag is false. The
                        // flag is set right after posting, so a later ua confirm goes straight to
                        // changeLanguage.
                        if (countryCode == "ua" && !isUserAlreadySeenUaCountryConfirm) {
                            postCommand(ActionCountryToUaCountryConfirm())
                            isUserAlreadySeenUaCountryConfirm = true
                        } else {
                            changeLanguage()
                        }
                    }
                }
            }
            is AppStoreSelected -> viewModel.mutableState.update {
                // Only records the choice; nothing is applied until ConfirmEvent.
                it.copy(selectedAppStore = event.appStore)
            }
            RetryEvent -> viewModel.retry()
        }
    }
}
