/*
 * Performs the first load of the basketball screen: it takes the first league from the repository
 * as the current one, then fetches leagues, levels, that league's rankings and teams, and news,
 * and writes them into the shared state in one update. Any failure goes to the view model's
 * exception handler, and the loading flag is cleared afterwards in both cases.
 */
package com.renneno.ecommerce.ui.modules.basketball

import basketball.BasketballMainUiState
import kotlinx.coroutines.flow.update

internal class LoadDataLambda(
    private val viewModel: BasketballMainViewModel,
) {
    suspend operator fun invoke() {
        viewModel.mutableUiState.update { it.copy(isLoading = true) }
        try {
            // An empty league list throws IllegalStateException with "No leagues!" and skips every
            // later fetch.
            val availableLeagues = checkNotNull(
                    viewModel.basketballRepository.getLeagues().firstOrNull()
            ) {
                "No leagues!"
            }

            val leagues = viewModel.basketballRepository.getLeagues()
            val levels = viewModel.basketballRepository.getLevels(leagueId = null)
            val rankings = viewModel.basketballRepository.getRanking(availableLeagues.externalId)
            val teams = viewModel.basketballRepository.getTeams(availableLeagues.id)
            val news = viewModel.basketballRepository.getNews()

            val updatedUiState =
                    BasketballMainUiState(
                            leagues = leagues,
                            currentLeague = availableLeagues,
                            rankings = rankings,
                            levels = levels,
                            teams = teams,
                            news = news
                    )
            // Only these six fields are replaced, so rounds and currentLevel keep their earlier
            // values.
            viewModel.mutableUiState.update {
                it.copy(
                        leagues = updatedUiState.leagues,
                        currentLeague = updatedUiState.currentLeague,
                        rankings = updatedUiState.rankings,
                        levels = updatedUiState.levels,
                        teams = updatedUiState.teams,
                        news = updatedUiState.news
                )
            }
        } catch (e: Throwable) {
            viewModel.handleCoroutineException(e)
        }

        // This line runs after success and after a caught failure, so isLoading is reset in both
        // cases.
        viewModel.mutableUiState.update { it.copy(isLoading = false) }
    }
}
