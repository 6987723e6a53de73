/*
 * Supplies the composable content of one lazy-list item on the basketball screen, chosen by kind:
 * a row of league tabs for 0, a level picker for any other value. Both read the same
 * BasketballMainUiState and report taps only through the single onClick callback as
 * BasketballAction values, so the caller owns every state change.
 */
package basketball

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.ui5.BasketballLevelPicker

import theme.AppColors

class BasketballItemContent(
    private val state: BasketballMainUiState,
    private val onClick: (BasketballAction) -> Unit,
    private val kind: Int,
) {
    // Lazy list item: league tabs for kind 0, the level picker otherwise
    val content: @Composable LazyItemScope.() -> Unit = {
        when (kind) {
            0 -> {
                // The selected tab is the current league's position in leagues; a null or absent
                // current league gives -1, which falls back to 0. For example, leagues [A, B, C]
                // with current B selects 1.
                val initialPage = state.leagues.indexOf(state.currentLeague).takeIf { it >= 0 } ?: 0

                TabRow(
                    selectedTabIndex = initialPage,
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = AppColors.tabContainer,
                    contentColor = AppColors.tabContent,
                    indicator = { tabPositions ->
                        TabRowDefaults.SecondaryIndicator(
                            Modifier.tabIndicatorOffset(tabPositions[initialPage])
                        )
                    },
                    divider = {},
                    tabs = {
                        state.leagues.forEachIndexed { index, league ->
                            Tab(
                                selected = index == initialPage,
                                onClick = {
                                    onClick(SwitchToLeague(league))
                                },
                                text = { Text(text = league.name) },
                            )
                        }
                    },
                )
            }

            else -> {
                // Level changes go out as SwitchToLevel actions, the full table as ResetState (no
                // level); the picker gets levels and the current level straight from state.
                BasketballLevelPicker(
                    levels = state.levels,
                    level = state.currentLevel,
                    onSwitchToLevel = {
                        onClick(SwitchToLevel(it))
                    },
                    onSwitchToTable = { onClick(ResetState) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
