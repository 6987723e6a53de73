package app.nav.reviews

/**
 * Screen state for adding a review; isEmpty is nullable, so it carries a third state besides true
 * and false.
 */
data class AddReviewUiState(
    val isLoading: Boolean,
    val isEmpty: Boolean?,
    val productNumber: Int,
    val productMaxNumber: Int,
    val productName: String,
    val productImageUrl: String?,
    val reviewStars: Int,
    val reviewContent: String,
    val reviewNickname: String,
)
