/*
 * State read by the details composables: isLoading shows the overlay, name, imageUrl and bio fill
 * the header and bio items, and the card fields feed AmbassadorCard.
 */
package ambassador.details

data class AmbassadorDetailsUiState(
    val isLoading: Boolean,
    val name: String,
    val declinedName: String?,
    val bio: String?,
    val imageUrl: String?,
    val additionalDescription: String?,
    val contentBlocks: List<AmbassadorContentBlockUiModel>?,
    val cardTemplate: AmbassadorCardTemplateUiModel?,
    val isActivationVisible: Boolean,
    val isAmbassadorEnabled: Boolean,
    val isFemale: Boolean,
)
