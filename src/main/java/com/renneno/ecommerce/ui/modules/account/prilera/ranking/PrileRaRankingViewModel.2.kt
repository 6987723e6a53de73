/*
 * Loads the active jump mini games, shows their names as tabs and, for the selected game, builds
 * the ranking screen from two repository calls run in parallel. loadData fetches the game list
 * into the rankings field and then loads the first game, while onRankingTabClicked looks up a game
 * in that same field. Tab clicks therefore only find a game once loadData has filled the list.
 * Every change goes through _uiState, from which the read-only screen state is derived.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.ranking

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.renneno.ecommerce.data.api.models.MiniGame
import com.renneno.ecommerce.data.api.models.MiniGameType
import com.renneno.ecommerce.data.repositories.MiniGameRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.common.utils.TextSource
import com.renneno.ecommerce.ui.common.utils.stringResource
import gradient.toGradientBrush
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R
import ranking.RankingItem
import ranking.PrileRaRankingUiState
import ranking.StatCardData
import theme.AppColors as StyleGuide

/**
 * Screen logic for the ranking view. Each load sets isLoading and clears it in a finally block, so
 * the flag drops on success, on an early return or on failure.
 */
class PrileRaRankingViewModel(
    private val miniGameRepository: MiniGameRepository,
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(PrileRaRankingUiState())
    /**
     * Exposes the same flow instance that the view model updates, not a copy of it.
     */
    val uiStateFlow = _uiState

    /** The loaded data as the ranking screen shows it. */
    val state = _uiState.map { PrileRaRankingState(it) }.stateIn(viewModelScope, SharingStarted.Eagerly, PrileRaRankingState())

    /**
     * Holds the games from the last successful fetch so a tab name can be mapped back to its
     * MiniGame. Until loadData finishes, it is empty.
     */
    private var rankings: List<MiniGame> = emptyList()

    /** The ranking screen loads once per creation. */
    init {
        loadData()
    }

    /**
     * Routes screen events: back goes to navigateBack, and a tab selection reloads that game's
     * ranking.
     */
    fun onEvent(event: PrileRaRankingEvent) {
        when (event) {
            PrileRaRankingEvent.BackClicked -> navigateBack()
            is PrileRaRankingEvent.TabSelected -> onRankingTabClicked(event.tab)
        }
    }


    /**
     * Fetches the active JUMP games and loads the ranking for the first one. Any exception,
     * including one from loadGameRanking, is passed to handleCoroutineException instead of
     * escaping.
     */
    fun loadData() = launchInViewModelScope("loadData") {
        _uiState.update { it.copy(isLoading = true) }

        try {
            rankings = miniGameRepository.getActiveMiniGames(MiniGameType.JUMP)

            // With no active games, the tab list is cleared and no ranking is loaded, but the
            // finally block still resets isLoading.
            if (rankings.isEmpty()) {
                _uiState.update {
                    it.copy(
                        rankings = emptyList(),
                    )
                }
                return@launchInViewModelScope
            }

            val firstActiveGame = rankings.first()

            // Aktualizuj listę gier i załaduj dane dla pierwszej gry
            _uiState.update {
                // Games without a name are dropped from the tabs by mapNotNull. The first game is
                // still loaded even when its name is null.
                it.copy(
                    rankings = rankings.mapNotNull { game -> game.name },
                    selectedRanking = firstActiveGame.name,
                )
            }

            loadGameRanking(firstActiveGame)

        } catch (e: Exception) {
            handleCoroutineException(e)
        } finally {
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    private suspend fun loadGameRanking(game: MiniGame) {
        // Both values are needed for the repository calls below. Throwing here lands in the
        // caller's catch block, so the state keeps whatever it showed before.
        if (game.gameType == null || game.gameSubType == null) {
            throw IllegalArgumentException("Game type and subtype must not be null")
        }

        // coroutineScope makes the two requests run at the same time. If either one fails, the
        // other is cancelled and the exception reaches the caller.
        coroutineScope {
            val groupRankingDeferred = async {
                miniGameRepository.getMiniGameRanking(
                    game.gameType,
                    game.gameSubType
                )
            }

            val myResultsDeferred =
                async {
                    miniGameRepository.getMiniGameMyStats(
                        game.gameType,
                        game.gameSubType
                    )
                }

            val groupPlayers = groupRankingDeferred.await()
            val stats = myResultsDeferred.await()
            val place = stats.place
            val gradientColorsSwatches = listOf(
                listOf(
                    StyleGuide.Swatch27,
                    StyleGuide.Swatch28
                ),
                listOf(
                    StyleGuide.Swatch29,
                    StyleGuide.Swatch30
                ),
                listOf(
                    StyleGuide.Swatch32,
                    StyleGuide.Swatch33
                )
            )
            val circleGradients = gradientColorsSwatches.map { colors ->
                colors.toGradientBrush()
            }
            val circleColors = listOf(
                StyleGuide.Swatch5, StyleGuide.Swatch5.copy(alpha = .6f),
                StyleGuide.Swatch5.copy(alpha = .4f)
            )

            // Swaps the label of the user's own podium slot. For example, with place 2 the result
            // is first, your place, third. With place null or above 3, the three default labels
            // stay.
            val firstPlaceText = listOf(
                R.string.ranking_first_place,
                R.string.ranking_second_place,
                R.string.ranking_third_place,
            ).mapIndexed { index, resId ->
                if (place != null) {
                    if (index + 1 == place) {
                        R.string.ranking_your_place
                    } else {
                        resId
                    }
                } else {
                    resId
                }
            }

            // At most three players are shown. The index stays in 0..2, within the three-entry
            // lists firstPlaceText, circleColors and circleGradients. With fewer players, the
            // podium has fewer items.
            val rankingItems = groupPlayers.take(3).mapIndexed { index, player ->
                RankingItem(
                    number = index + 1,
                    text = firstPlaceText[index],
                    secondText = "${player.score} PKT",
                    backgroundColor = circleColors[index],
                    circleColor = circleGradients[index],
                )
            }

            val stat1 =
                StatCardData(
                    title = R.string.ranking_first_stat_card,
                    value = stats.bestScore?.toString() ?: "0.0",
                    unit = stringResource(R.string.ranking_unit_pkt),
                    icon = R.drawable.ic_pixelated_pen,
                    backgroundColor = StyleGuide.Swatch5,
                )

            val stat2 =
                StatCardData(
                    title = R.string.ranking_second_stat_card,
                    value = stats.bestSecondaryScore?.toString() ?: "0.0",
                    unit = stringResource(R.string.ranking_unit_meters),
                    icon = R.drawable.ic_pixelated_jumper,
                    backgroundColor = StyleGuide.Swatch31,
                )

            val stat3 =
                StatCardData(
                    title = R.string.ranking_third_stat_card,
                    value = "${stats.detailedStats?.worseResultsPercent ?: 0}%",
                    unit = stringResource(R.string.ranking_unit_players),
                    icon = R.drawable.ic_pixelated_team,
                    backgroundColor = StyleGuide.Swatch31,
                )
            val stat4 =
                StatCardData(
                    title = R.string.ranking_fourth_stat_card,
                    value = "${stats.attemptsToday ?: 0}",
                    unit = TextSource.PluralResource(R.plurals.ranking_unit_jumps, stats.attemptsToday ?: 0, emptyList()),
                    icon = R.drawable.ic_pixelated_menu,
                    backgroundColor = StyleGuide.Swatch31,
                )

            val statsList: List<StatCardData> = listOf(stat1, stat2, stat3, stat4)

            // Picks the extra row for the user below the podium. A null place gives an unnumbered
            // row with 0 points. Places 1 to 3 give no row because the user is already on the
            // podium, and a place below 1 gives no row either. For example, place 7 gives a row
            // numbered 7 with the user's best score.
            val your: RankingItem? = when {
                place == null -> RankingItem(
                    number = null,
                    text = R.string.ranking_your_place,
                    secondText = "0 PKT",
                    backgroundColor = StyleGuide.Swatch31,
                    circleColor = Brush.linearGradient(listOf(Color.White, Color.White)),
                )

                place in 1..3 -> null

                place < 1 -> null

                else -> RankingItem(
                    number = place,
                    text = R.string.ranking_your_place,
                    secondText = "${stats.bestScore} PKT",
                    backgroundColor = StyleGuide.Swatch31,
                    circleColor = Brush.linearGradient(listOf(Color.White, Color.White)),
                )
            }
            // Everything is written in one update, so the screen never shows a podium from one
            // game next to the stats of another.
            _uiState.update {
                it.copy(
                    rankingItems = rankingItems,
                    selectedItem = your,
                    stats = statsList,
                    isParticipatedInGame = stats.participatedInGame == true,
                )
            }
        }
    }

    /**
     * Selects a tab by name and loads that game's ranking.
     */
    fun onRankingTabClicked(game: String) = launchInViewModelScope("onRankingTabClicked", true) {
        _uiState.update { it.copy(isLoading = true) }

        try {
            // A name not found in the cached list raises an exception, which is handled below and
            // leaves the state unchanged.
            val selectedGame = rankings.find { it.name == game }
                ?: throw IllegalArgumentException("Game with name $game not found among active games")

            // The selected tab changes before the load starts, so it stays selected even if
            // loadGameRanking fails.
            _uiState.update { it.copy(selectedRanking = game) }
            loadGameRanking(selectedGame)
        } catch (e: Exception) {
            handleCoroutineException(e)
        } finally {
            _uiState.update { it.copy(isLoading = false) }
        }
    }

}
