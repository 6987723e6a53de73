/*
 * Immutable state holding a loading flag, the history entries and an optional points count.
 */
package app.ui.loyalty2

data class LoyaltyHistoryUiState(
    val isLoading: Boolean,
    val historyEntries: List<PointsHistoryEntryUiModel>,
    val points: Int?,
)
