/*
 * Translates each OnboardEvent into navigation. Login, registration and country change post a
 * command on the view model, while continuing as a guest calls navigateToMainGraph directly.
 */
package com.renneno.ecommerce.ui.modules.onboard

import app.onboarding.ActionToCountry
import app.onboarding.ActionToLogin
import app.onboarding.ActionToRegistration
import onboarding.OnboardEvent

class OnboardScreenEventHandler(
    private val viewModel: OnboardViewModel,
) {
    fun handleEvent(event: OnboardEvent) {
        when (event) {
            OnboardEvent.NavigateToLogin -> viewModel.postCommand(ActionToLogin())
            OnboardEvent.NavigateToRegister -> viewModel.postCommand(ActionToRegistration())
            OnboardEvent.ChangeCountry -> viewModel.postCommand(ActionToCountry())
            OnboardEvent.ContinueAsGuest -> viewModel.navigateToMainGraph()
        }
    }
}
