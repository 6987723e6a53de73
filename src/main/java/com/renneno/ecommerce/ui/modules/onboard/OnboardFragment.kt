/*
 * Hosts the onboarding screen and prepares its state before it draws. onCreate asks the view model
 * to load data. onViewCreated copies the name and flag of the country matching the app language
 * into the view model's state. It also posts a notification dialog command while a stored flag is
 * unset. renderContent draws OnboardScreen from the same view model.
 */
package com.renneno.ecommerce.ui.modules.onboard

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import app.onboarding.ActionToNotificationDialog
import app.onboarding.OnboardFragmentBase

/**
 * Users log in, register, change the country or continue as a guest from this screen.
 */
@AndroidEntryPoint
class OnboardFragment : OnboardFragmentBase() {

    private val viewModel: OnboardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate, so it runs once per fragment instance and not again when only the
        // view is recreated.
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up the country whose code equals the app language. With no match the state is left
        // unchanged. This runs on every view creation.
        viewModel.screenRepository.countries
            .find { it.code == viewModel.preferencesRepository.getAppLanguage() }
            ?.let { country ->
                viewModel.mutableState.update {
                    it.copy(
                        languageNameResId = country.name,
                        languageFlagResId = country.flag,
                    )
                }
            }

        // The flag defaults to false, so the dialog command is posted on each view creation until
        // the flag reads true; this fragment never writes it.
        if (!viewModel.preferencesRepository.preferences.getBoolean("notification_shown", false)) {
            viewModel.postCommand(ActionToNotificationDialog())
        }
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    @Composable
    override fun renderContent() {
        OnboardScreen(viewModel)
    }
}
