/*
 * Turns each login-consents action into view model calls. Toggle actions rewrite fields of
 * mutableState with the atomic update helper, and single toggles then recompute the combined flag.
 * Link clicks post navigation commands. Retry and save go straight to the view model. A
 * notification-permission result may clear the notifications consent before saving.
 */
package com.renneno.ecommerce.ui.modules.auth.consents.login

import com.renneno.ecommerce.data.api.enums.RegulationKind
import app.auth.consents.AllCheckedAction
import app.auth.consents.LinkClicked
import app.auth.consents.LoginConsentsAction
import app.auth.consents.NewsletterCheckedAction
import app.auth.consents.NotificationPermissionResultAction
import app.auth.consents.NotificationsCheckedAction
import app.auth.consents.PartnersCheckedAction
import app.auth.consents.RegistrationCheckedAction
import consents.RetryAction
import consents.SaveAction
import kotlinx.coroutines.flow.update
import app.navigation7.ActionGlobalToPrivacyPolicy
import app.navigation7.ActionGlobalToTerms

/**
 * Implements the function type, so an instance can be passed wherever a (LoginConsentsAction) ->
 * Unit callback is expected.
 */
internal class LoginConsentsScreenOnEvent(
    private val viewModel: LoginConsentsViewModel,
) : (LoginConsentsAction) -> Unit {
    override fun invoke(action: LoginConsentsAction) {
        when (action) {
            // RetryAction and SaveAction are matched by equality as single objects, the other
            // actions by type.
            RetryAction -> viewModel.retry()
            is AllCheckedAction ->
                viewModel.mutableState.update {
                    // The "all" toggle sets every consent at once, including registration
                    // visibility, and does not call updateAllAgreed.
                    it.copy(
                        isAllChecked = action.isChecked,
                        isPartnersChecked = action.isChecked,
                        isNewsletterChecked = action.isChecked,
                        isNotificationsChecked = action.isChecked,
                        isRegistrationVisible = action.isChecked
                    )
                }
            is PartnersCheckedAction -> {
                // Each single toggle updates state first so updateAllAgreed sees the new value.
                viewModel.mutableState.update { it.copy(isPartnersChecked = action.isChecked) }
                viewModel.updateAllAgreed()
            }
            is NewsletterCheckedAction -> {
                viewModel.mutableState.update { it.copy(isNewsletterChecked = action.isChecked) }
                viewModel.updateAllAgreed()
            }
            is NotificationsCheckedAction -> {
                viewModel.mutableState.update { it.copy(isNotificationsChecked = action.isChecked) }
                viewModel.updateAllAgreed()
            }
            is RegistrationCheckedAction -> {
                viewModel.mutableState.update { it.copy(isRegistrationVisible = action.isChecked) }
                viewModel.updateAllAgreed()
            }
            is LinkClicked -> viewModel.postCommand(
                if (action.link == "general") {
                    ActionGlobalToTerms(RegulationKind.GENERAL)
                } else {
                    ActionGlobalToPrivacyPolicy()
                }
            )
            SaveAction -> viewModel.saveAgreementsAndNavigateNext()
            is NotificationPermissionResultAction -> {
                // Notifications consent is dropped when the permission was denied or notifications are off
                if (!action.isGranted || !viewModel.jallaVoHelper.notificationManager.areNotificationsEnabled()) {
                    viewModel.mutableState.update { it.copy(isNotificationsChecked = false) }
                }
                // Saving happens whether or not permission was granted. Clearing the flag first
                // means the saved agreements already reflect a denial.
                viewModel.saveAgreementsAndNavigateNext()
            }
        }
    }
}
