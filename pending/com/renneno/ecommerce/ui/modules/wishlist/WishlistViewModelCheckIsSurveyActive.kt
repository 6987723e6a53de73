/*
 * Fetches the user's preference kind, asks for a current survey matching it and posts that survey
 * to the view; lookup failures just mean no survey is shown.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import com.renneno.ecommerce.ui.base.viewmodel.postCommand
import kotlinx.coroutines.ensureActive
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import logging.Logger
import survey.surveyModel

suspend fun WishlistViewModel.checkIsSurveyActive() {
    //check if any survey is active
    val kind = try {
        // Lowercased with Locale.ROOT; a blank value becomes null.
        accountRepo.getUserDataPreferences().kind?.toString()?.lowercase(Locale.ROOT)?.takeIf { it.isNotBlank() }
    } catch (ex: Exception) {
        // ensureActive rethrows only if this coroutine itself was cancelled.
        if (ex is CancellationException) coroutineContext.ensureActive()
        null
    }
    val survey = try {
        getCurrentSurveyIfAvailableUseCase(kind)
    } catch (ex: Throwable) {
        if (ex is CancellationException) coroutineContext.ensureActive()
        Logger.d(ex)
        null
    }
    survey?.let {
        postCommand(it.surveyModel())
    }
}
