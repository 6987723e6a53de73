/*
 * Fills state with the title of the first promotion onboarding entry and its elements as title and
 * subtitle text pairs; failures go to handleError.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.ad

import kotlinx.coroutines.flow.update

internal suspend fun LoyaltyProgramAdViewModel.loadData() {
    runCatching {
        loyaltyProgramRepository.getPromotionSubOnboard()
    }.onFailure {
        handleError(it)
    }.onSuccess {
        val data = it.firstOrNull()
        if (data != null) {
            _state.update { current ->
                current.copy(
                    title = data.title,
                    items = data.elements?.map { item ->
                        item.title.orEmpty() to item.subtitle.orEmpty()
                    } ?: emptyList(),
                )
            }
        }
    }
    // Outside onSuccess, so status is also cleared after a failure or an empty result.
    _state.update {
        it.copy(status = false)
    }
}
