/*
 * Fetches loyalty onboarding screens and copies the first screen's title and title/subtitle pairs
 * into state. An empty list leaves state unchanged, and errors go to handleError. isLoading is
 * cleared after success, failure or an empty result.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.ad

import kotlinx.coroutines.flow.update

internal suspend fun LoyaltyAdViewModel.loadDataBlock() {
    runCatching { coroutineRepository.getLoyaltySubOnboardScreens() }
        .onFailure { handleError(it) }
        .onSuccess { screens ->
            screens.firstOrNull()?.let { screen ->
                mutableState.update {
                    // Null titles and subtitles become empty strings, and null elements become an
                    // empty list.
                    it.copy(
                        title = screen.title ?: "",
                        elements = screen.elements?.map { element ->
                            element.title.orEmpty() to element.subtitle.orEmpty()
                        } ?: listOf()
                    )
                }
            }
        }

    mutableState.update { it.copy(isLoading = false) }
}
