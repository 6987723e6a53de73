/*
 * Loads the store config into the personalization view model, setting the validation regexes used
 * on submit and the deadline in days. isLoading stays true for the whole load. Failures, including
 * an invalid pattern in toRegex, go to handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.product.card.personalization

import kotlinx.coroutines.flow.update

internal suspend fun ProductPersonalizationViewModel.loadData() { with (state) {
    update {
        it.copy(isLoading = true)
    }

    try {
        val config = storeRepository.getStoreConfig()
        validationNumberRegex = config.otcfProductPersonalizationValidationNumber?.toRegex()
        validationTextRegex = config.otcfProductPersonalizationValidationText?.toRegex()
        val days = config.personalizationTimeInDays
        update {
            it.copy(deadline = days ?: 0)
        }

    } catch (exception: Exception) {
        handleCoroutineException(exception)
    } finally {
        // Because this runs in finally, the loading flag is cleared even when the config request
        // throws.
        update {
            it.copy(isLoading = false)
        }
    }
} }
