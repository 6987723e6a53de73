/*
 * Loads mini-game ranking results and publishes them as ranking screen state for the UI to
 * collect. Construction starts one load, which flags loading, queries the repository, caches every
 * ranking and shows only the first tab's entries. A failure only sets the error flag. Tab clicks
 * later re-filter the cached list without a new request.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.ranking

import com.renneno.ecommerce.data.repositories.MiniGameRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ranking.PrileRaRankingUiState

@HiltViewModel
class PrileRaRankingViewModel @Inject constructor(
    private val miniGameRepository: MiniGameRepository,
) : BaseViewModel() {

    /**
     * Starts with no data and both boolean arguments false, until loadData sets the loading flag.
     */
    private val uiStateFlow = MutableStateFlow(
        PrileRaRankingUiState(null, null, emptyList(), null, null, false, false)
    )
    val uiState = uiStateFlow.asStateFlow()

    private fun loadData() {
        launchInViewModelScope("load_data", true) {
            uiStateFlow.update { state ->
                state.copy(
                    isLoading = true,
                    isError = false,
                )
            }
            miniGameRepository.getMiniGameResults()
                .onSuccess { result ->
                    rankings = result.rankings
                    uiStateFlow.update { state ->
                        state.copy(
                            rankingTabTypes = result.rankingTabTypes,
                            selectedRankingTabName = result.rankingTabTypes.first().name,
                            rankingList = rankings.filter {
                                // The first tab is selected by default, and first() throws if no
                                // tab types arrive. Ranks come from position in the filtered list,
                                // so the third match gets 3.
                                it.tabType == result.rankingTabTypes.first()
                            }.mapIndexed { idx, it -> it.toRankingListItemUiModel(idx + 1) },
                            personalRanking = result.personalRanking?.toPersonalRankingCardUiModel(),
                            competitiveGameText = result.descriptionMd,
                            isLoading = false,
                            isError = false,
                        )
                    }
                }.onFailure {
                    uiStateFlow.update { state ->
                        state.copy(
                            isLoading = false,
                            isError = true,
                        )
                    }
                }
        }
    }

    /**
     * Holds every tab's entries from the last successful load. Before that it is empty, so an
     * early tab click shows an empty list.
     */
    private var rankings: List<RankingListItem> = emptyList()

    fun onRankingTabClicked(tabName: String) {
        launchInViewModelScope("onRankingTabClicked", true) {
            // Matches by tab name, so entries with a null tabType never show, and numbering
            // restarts at 1 for each tab.
            uiStateFlow.update { state ->
                state.copy(
                    selectedRankingTabName = tabName,
                    rankingList = rankings.filter { it.tabType?.name == tabName }.mapIndexed { idx, it -> it.toRankingListItemUiModel(idx + 1) },
                )
            }
        }
    }

    /**
     * Kotlin runs initializers in textual order, so rankings already holds its empty list when
     * loadData starts.
     */
    init {
        loadData()
    }
}
