/*
 * Switches the basketball screen to another league: it marks the state as loading with the new
 * league selected, fetches that league's rankings, teams and the rounds for the selected level,
 * then merges them into the view model's shared state. Failures go to the view model's exception
 * handler.
 */
package com.renneno.ecommerce.ui.modules.basketball

import basketball.BasketballMainUiState
import com.renneno.ecommerce.data.api.models.BasketballLeague
import kotlinx.coroutines.flow.update

internal class LeagueSwitchLambda(
    private val viewModel: BasketballMainViewModel,
    private val league: BasketballLeague
) {
    suspend operator fun invoke() {
        viewModel.mutableUiState.update { it.copy(isLoading = true, currentLeague = league) }
        try {
            val rankings = viewModel.basketballRepository.getRanking(league.externalId)
            val teams = viewModel.basketballRepository.getTeams(league.id)
            // When no level is selected, rounds becomes an empty list and getRounds is not called.
            val currentLevel = viewModel.mutableUiState.value.currentLevel
            val updatedUiState =
                    BasketballMainUiState(
                            rankings = rankings,
                            rounds = currentLevel?.id?.let { levelId ->
                                viewModel.basketballRepository
                                        .getRounds(league.id, null, levelId)
                            } ?: emptyList(),
                            teams = teams
                    )
            // Copying onto the latest state keeps the other fields, such as currentLeague and
            // levels, and replaces only these three.
            viewModel.mutableUiState.update {
                it.copy(
                        rankings = updatedUiState.rankings,
                        rounds = updatedUiState.rounds,
                        teams = updatedUiState.teams
                )
            }
        } catch (e: Throwable) {
            viewModel.handleCoroutineException(e)
        }
        viewModel.mutableUiState.update { it.copy(isLoading = false) }
    }
}
