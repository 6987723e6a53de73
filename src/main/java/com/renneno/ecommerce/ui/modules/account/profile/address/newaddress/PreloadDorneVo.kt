/*
 * Fetches the current feedback form, later used by the save and update surveys.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress

internal suspend fun NewAddressViewModel.preloadDorneVo() {
    feedbackForm = feedbackFormRepository.getCurrentFeedbackForm()
}
