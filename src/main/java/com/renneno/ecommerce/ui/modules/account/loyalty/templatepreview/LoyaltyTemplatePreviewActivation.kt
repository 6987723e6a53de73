/*
 * Activates the previewed loyalty card template for the view model. It sends the template id to
 * the loyalty repository, reads back the user's current template, stores it in the saved loyalty
 * data and posts an outcome event. The loading flag stays raised throughout.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview

import com.renneno.ecommerce.data.models.SavedLoyaltyData
import kotlin.coroutines.coroutineContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import timber.log.Timber
import loyalty2.LoyaltyTemplatePreviewViewModel

internal suspend fun LoyaltyTemplatePreviewViewModel.activateTemplate(
    loyaltyData: SavedLoyaltyData?
) {
    loadingState.value = true
    try {
        loyaltyProgramRepository.updateLoyaltyCardTemplate(template.id)
        val userLoyaltyCardTemplate = loyaltyProgramRepository.getUserLoyaltyCardTemplate()
        // A null loyaltyData makes the safe call yield null, so null is what gets stored.
        preferencesRepository.setSavedLoyaltyData(
            loyaltyData?.withLoyaltyCardTemplate(userLoyaltyCardTemplate)
        )
        // 1 reports a successful activation, 2 a failed one
        events.post(1)
    } catch (e: Exception) {
        // Rethrows when the coroutine itself has been cancelled
        if (e is CancellationException) {
            // A CancellationException thrown while this coroutine is still active passes this
            // check and is logged and reported as a failure.
            coroutineContext.ensureActive()
        }
        Timber.e(e)
        events.post(2)
    } finally {
        loadingState.value = false
        // Runs after success, failure and cancellation alike, once loading is cleared.
        retry()
    }
}
