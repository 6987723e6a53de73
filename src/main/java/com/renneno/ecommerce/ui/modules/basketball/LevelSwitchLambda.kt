/*
 * Switches the selected level and reloads that level's rounds within the current league, setting
 * the loading flag before the fetch and clearing it after.
 */
package com.renneno.ecommerce.ui.modules.basketball

import com.renneno.ecommerce.data.api.models.BasketballLevel
import kotlinx.coroutines.flow.update

internal class LevelSwitchLambda(
    private val viewModel: BasketballMainViewModel,
    private val level: BasketballLevel
) {
    suspend operator fun invoke() {
        viewModel.mutableUiState.update { it.copy(isLoading = true, currentLevel = level) }
        try {
            // With no league selected, this throws IllegalStateException, which is caught below,
            // so rounds stay as they were while currentLevel is already updated.
            val currentLeague = checkNotNull(viewModel.uiState.value.currentLeague) {
                "No current league!"
            }
            val rounds = viewModel.basketballRepository.getRounds(currentLeague.id, null, level.id)
            viewModel.mutableUiState.update { it.copy(rounds = rounds) }
        } catch (e: Throwable) {
            viewModel.handleCoroutineException(e)
        }
        viewModel.mutableUiState.update { it.copy(isLoading = false) }
    }
}
