/*
 * Holds the bodies of the view model's coroutine jobs, which write _loyaltyCardPreviewUiState and
 * route any exception to handleCoroutineException. Both clear isLoading in finally, but only
 * loadDataBody also raises it.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview

import kotlinx.coroutines.flow.update
import mappers.toUiModel

internal suspend fun LoyaltyCardPreviewViewModel.loadDataBody() {
    // Copied into a local val so the null check below can smart-cast it.
    val savedLoyaltyData = savedLoyaltyData
    _loyaltyCardPreviewUiState.update { it.copy(isLoading = true) }
    try {
        // require throws IllegalArgumentException, as the missing-template branch does, so both
        // missing-data cases end in the catch below.
        require(savedLoyaltyData != null) { "No saved loyalty data found" }
        val template =
            getLoyaltyCardTemplate()
                ?: throw IllegalArgumentException("Missing loyalty card template")
        _loyaltyCardPreviewUiState.update {
            it.copy(
                barcode = savedLoyaltyData.cardNumber,
                template = template,
                level = savedLoyaltyData.loyaltyLevel,
            )
        }
    } catch (exception: Exception) {
        handleCoroutineException(exception)
    } finally {
        // Runs on success and failure alike, so the loading flag is always lowered.
        _loyaltyCardPreviewUiState.update { it.copy(isLoading = false) }
    }
}

@Suppress("TooGenericExceptionCaught")
internal suspend fun LoyaltyCardPreviewViewModel.refreshLoyaltyCardTemplateBody() {
    try {
        val template = loyaltyProgramRepository.getUserLoyaltyCardTemplate()
        val uiModel = template.toUiModel()

        _loyaltyCardPreviewUiState.update {
            it.copy(
                template = uiModel,
            )
        }
    } catch (exception: Exception) {
        handleCoroutineException(exception)
    } finally {
        // isLoading is not raised here. ThemeChangedResultListener sets it true before launching
        // this job, and this block lowers it.
        _loyaltyCardPreviewUiState.update { it.copy(isLoading = false) }
    }
}
