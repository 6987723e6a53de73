package app.nav.reviews

import com.renneno.ecommerce.data.api.models.Product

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
    // Written from AddReviewViewModel's loadData: the product loaded by SKU, its chosen size and whether it is loading.
    val product: Product?,
    val variantSku: String?,
    val productLoading: Boolean = false,
)
