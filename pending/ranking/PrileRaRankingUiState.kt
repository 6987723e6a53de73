package ranking

/**
 * rankingItems and rankings are nullable, apart from the empty list, for states without loaded
 * data.
 */
data class PrileRaRankingUiState(
    val rankingItems: List<RankingItem>?,
    val selectedItem: RankingItem?,
    val stats: List<StatCardData>,
    val rankings: List<RankingItem>?,
    val selectedRanking: String?,
    val isLoading: Boolean,
    val isParticipatedInGame: Boolean
) {
}
