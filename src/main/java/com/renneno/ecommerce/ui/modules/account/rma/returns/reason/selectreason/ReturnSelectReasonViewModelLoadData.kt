/*
 * Fills UI state with the return reasons from the repository dictionary and raises the loading
 * flag while the fetch runs.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason

import kotlinx.coroutines.flow.update
import app.rma.returns.ReturnReasonUiModel

internal suspend fun ReturnSelectReasonViewModel.loadData() {
    mutableUiState.update {
        it.copy(isLoading = true)
    }
    try {
        // Each dictionary reason becomes a UI model that keeps only its id and name, in the same
        // order.
        rmaRepository.getDictionary().reasons.map { reason ->
            ReturnReasonUiModel(
                reasonId = reason.id,
                reasonName = reason.name
            )
        }.also { data ->
            mutableUiState.update {
                it.copy(rmaReasons = data)
            }
        }
    } catch (e: Exception) {
        // On failure rmaReasons keeps its previous value, and the error goes to the shared
        // handler.
        handleCoroutineException(e)
    } finally {
        // Runs whether the fetch succeeds or throws, so the loading flag is cleared either way.
        mutableUiState.update {
            it.copy(isLoading = false)
        }
    }
}
