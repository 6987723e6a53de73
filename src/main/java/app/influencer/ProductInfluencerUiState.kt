/*
 * Holds the influencer view's loading flag and the outfit to show, null when there is none.
 */
package app.influencer

internal data class ProductInfluencerUiState(
    val isLoading: Boolean,
    val stylization: InfluencerOutfitUiModel?,
)
