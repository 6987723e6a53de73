/*
 * Reads the stored agreements, takes the first agreement for each scope and seeds the checkbox
 * state from it, treating a missing scope as not agreed. The three initial values are kept on the
 * view model so that saving can tell what changed. Any exception goes to handleCoroutineException,
 * and the finally block clears loading on success or failure.
 */
package com.renneno.ecommerce.ui.modules.auth.consents.login

import com.renneno.ecommerce.data.api.models.AgreementScope
import kotlinx.coroutines.flow.update

internal suspend fun LoginConsentsViewModel.loadData() = try {
    val agreements = storeRepository.getAgreements()
    val partners = agreements.firstOrNull { it.scope == AgreementScope.PARTNERS }
    val newsletter = agreements.firstOrNull { it.scope == AgreementScope.NEWSLETTER }
    val pushNotifications = agreements.firstOrNull { it.scope == AgreementScope.PUSH_NOTIFICATIONS }
    val registration = agreements.firstOrNull { it.scope == AgreementScope.REGISTRATION }

    initialPartnersAgreed = partners?.active ?: false
    initialNewsletterAgreed = newsletter?.active ?: false
    initialPushAgreed = pushNotifications?.active ?: false
    // This value stays local because only the registration row's visibility depends on it.
    val registrationAgreed = registration?.active ?: false

    mutableState.update {
        it.copy(
            isPartnersChecked = initialPartnersAgreed,
            isNewsletterChecked = initialNewsletterAgreed,
            isNotificationsChecked = initialPushAgreed,
            isRegistrationVisible = !registrationAgreed
        )
    }
    // Runs only after the checkbox fields are set, so it sees the loaded values.
    updateAllAgreed()
} catch (e: Exception) {
    handleCoroutineException(e)
} finally {
    mutableState.update { it.copy(isLoading = false) }
}
