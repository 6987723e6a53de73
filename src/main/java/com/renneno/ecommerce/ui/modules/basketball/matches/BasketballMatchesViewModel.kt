/*
 * Loads basketball matches for one screen and publishes them as a state flow of items plus a
 * loading flag. The navigation argument read at construction picks one of two loads: a single
 * round by id, or a list of rounds filtered by league, level and team. Each load runs once in the
 * view model scope, turns the repository result into items, and passes failures to the base class
 * handler.
 */
package com.renneno.ecommerce.ui.modules.basketball.matches

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.BasketballRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.basketball.matches.BasketballMatchesFragmentArgs
import app.basketball.matches.BasketballMatchesItem
import app.basketball.matches.BasketballMatchesUiState

class BasketballMatchesViewModel(
    private val basketballRepository: BasketballRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Starts with no items and not loading, so observers get a value before any load runs.
     */
    private val _state = MutableStateFlow(BasketballMatchesUiState(items = emptyList(), isLoading = false))
    val state = _state.asStateFlow()

    init {
        val args = BasketballMatchesFragmentArgs.fromSavedStateHandle(savedStateHandle)

        when (val request = args.request) {
            is BasketballMatchesRequest.Round -> {
                launchInViewModelScope("load_basketball_round") {
                    // The flag is set before the call and cleared after it on both success and
                    // failure, because runCatching catches the exception and execution always
                    // reaches the reset.
                    _state.update { it.copy(isLoading = true) }
                    runCatching { basketballRepository.getRound(request.roundId) }
                        .onSuccess { round ->
                            _state.update {
                                // A null round gives an empty list. Round is null on each item
                                // because every match comes from the same requested round.
                                it.copy(
                                    items = round?.matches.orEmpty().map { match ->
                                        BasketballMatchesItem(match = match, round = null)
                                    },
                                )
                            }
                        }
                        .onFailure { handleCoroutineException(it) }
                    _state.update { it.copy(isLoading = false) }
                }
            }

            is BasketballMatchesRequest.Rounds -> {
                launchInViewModelScope("load_basketball_rounds") {
                    _state.update { it.copy(isLoading = true) }
                    runCatching {
                        basketballRepository.getRounds(
                            leagueId = request.leagueId,
                            levelId = request.levelId,
                            teamId = request.teamId,
                        )
                    }
                        .onSuccess { rounds ->
                            _state.update {
                                // Flattens in round order, then match order. For example, rounds
                                // with 3 and 2 matches give 5 items, each tagged with its own
                                // round.
                                it.copy(
                                    items = rounds.flatMap { round ->
                                        round.matches.map { match ->
                                            BasketballMatchesItem(match = match, round = round)
                                        }
                                    },
                                )
                            }
                        }
                        .onFailure { handleCoroutineException(it) }
                    _state.update { it.copy(isLoading = false) }
                }
            }
        }
    }
}
