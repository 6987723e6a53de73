/*
 * Fetches user data preferences and saves them. It then goes to the dashboard if languageChanged
 * is set, or pops the country screen otherwise. A failure goes to handleError2 and skips
 * navigation.
 */
package com.renneno.ecommerce.ui.modules.account.settings.country

import app.navigation7.ActionGlobalToDashboard
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import pl.com.renneno.ecommerce.R

internal class NewUserDataPreferencesAction(private val viewModel: CountryViewModel) {

    suspend fun run() {
        runCatching {
            viewModel.accountRepository.getUserDataPreferences()
        }.onSuccess {
            viewModel.userPreferencesRepository.setUserDataPreferences(it)
            if (viewModel.languageChanged) {
                viewModel.postCommand(ActionGlobalToDashboard())
            } else {
                viewModel.postCommand(NavigateAction(R.id.action_country_pop))
            }
        }.onFailure {
            viewModel.handleError2(it)
        }
    }
}
