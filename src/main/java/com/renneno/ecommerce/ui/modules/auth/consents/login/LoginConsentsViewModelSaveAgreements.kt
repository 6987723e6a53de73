/*
 * Saves the chosen agreements while handling any change to the newsletter choice, then records
 * that the consent screen was shown. The newsletter branch compares the current checkbox with
 * initialNewsletterAgreed, which loadData sets.
 */
package com.renneno.ecommerce.ui.modules.auth.consents.login

import com.renneno.ecommerce.data.api.models.Agreement
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import extensions.saveBoolean

internal suspend fun LoginConsentsViewModel.saveAgreementsAndNavigateNext(agreements: List<Agreement>) =
    try {
        // An empty list skips both jobs, but the screen is still marked as shown.
        if (agreements.isNotEmpty()) {
            // coroutineScope waits for both jobs. If either job fails, the other is cancelled and
            // the error reaches the catch block, which skips the two marking calls.
            coroutineScope {
                launch {
                    storeRepository.saveAgreements(agreements)
                }
                launch {
                    val newsletterAgreed = state.value.isNewsletterChecked
                    // Analytics and the stored flag change only when the choice differs from the
                    // loaded one.
                    if (initialNewsletterAgreed != newsletterAgreed) {
                        if (newsletterAgreed) {
                            analytics.logSubscribeNewsletter(preferencesRepository.getUserEmail())
                        } else analytics.logUnsubscribeNewsletter()

                        preferencesRepository.preferences.saveBoolean(
                            "is_user_send_request_for_newsletter",
                            newsletterAgreed
                        )
                        // This is set only on a change from false to true, not on an unsubscribe.
                        if (initialNewsletterAgreed == false && newsletterAgreed) {
                            tempValueRepository.isNewsletterConsentGiven = true
                        }
                    }
                }
            }
        }
        updateLastShownDate()
        markAgreementsShown()
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        // Loading is cleared even when saving failed.
        mutableState.update { it.copy(isLoading = false) }
    }
