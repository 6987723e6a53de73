/*
 * Handles the result of a notification permission request: always re-runs the view model's onInit,
 * and shows a blocked-notifications toast if permission was refused.
 */
package com.renneno.ecommerce.ui.modules.account.settings.agreementsettings

import pl.com.renneno.ecommerce.R

internal class AgreementSettingsPermissionCallback(
    private val fragment: AgreementSettingsFragment,
) : (Boolean) -> Unit {

    override fun invoke(isAllowed: Boolean) {
        fragment.viewModel.onInit()
        if (!isAllowed) {
            fragment.showToast(fragment.getString(R.string.agreement_settings_notifications_blocked))
        }
    }
}
