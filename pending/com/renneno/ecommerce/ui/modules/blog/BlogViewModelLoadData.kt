/*
 * Loads the blog tags and the blog-notification agreement into the screen state, with the loading
 * flag raised while this runs.
 */
package com.renneno.ecommerce.ui.modules.blog

import com.renneno.ecommerce.data.api.models.AgreementScope
import extensions.awaitListener
import kotlinx.coroutines.flow.update

suspend fun BlogViewModel.runLoadData() {
        mutableState.update { it.copy(isLoading = true) }
        try {
            val tags = screenRepository.apiService
                .getBlogTags()
                .map { response -> response.tags }
                .awaitListener()

            // Skipped when hasNoPreferences is set, which leaves the agreement null.
            val notificationAgreement = if (!hasNoPreferences) {
                storeRepository.getAgreements()
                    .find { it.scope == AgreementScope.BLOG_NOTIFICATIONS }
            } else null

            // The disabled flag is true only when the agreement exists and is inactive; a missing
            // agreement leaves it false.
            mutableState.update {
                it.copy(
                    tags = tags,
                    isBlogNotificationsAgreementDisabled = notificationAgreement?.active == false
                )
            }
        } catch (e: Exception) {
            handleCoroutineException(e)
        } finally {
            // In finally, so isLoading is reset whether loading succeeded or threw.
            mutableState.update { it.copy(isLoading = false) }
        }
    }
