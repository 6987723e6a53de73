/*
 * State of the ranking screen; every field has a default, so an empty instance has no items, no
 * selection and no participation.
 */
package ranking

data class PrileRaRankingUiState(
    val rankingItems: List<RankingItem>? = null,
    val selectedItem: RankingItem? = null,
    val stats: List<StatCardData> = emptyList(),
    val rankings: List<String>? = null,
    val selectedRanking: String? = null,
    val isLoading: Boolean = false,
    val isParticipatedInGame: Boolean = false
) {
}
