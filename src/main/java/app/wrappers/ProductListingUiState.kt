/*
 * Immutable snapshot of what the product listing shows: loading flag, title, thumbnail mode,
 * categories and selection, filter count, sort, banners, animation flag, easter egg, search
 * intents and phrase. As a data class it compares by value, and changes are made with copy.
 */
package app.wrappers

import app.compose.lambda.SearchIntentGroupUiModel
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.models.SortOption
import com.renneno.ecommerce.ui.common.utils.TextSource
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingThumbnailMode

data class ProductListingUiState(
    val isLoading: Boolean,

    val title: TextSource,

    val thumbnailMode: ProductListingThumbnailMode,

    val categories: List<CategoryUiModel>,

    val selectedCategory: CategoryUiModel?,

    val numberOfAppliedFilters: Int,

    val selectedSort: SortOption?,

    val miniBanner: PageContainer?,

    val bigBannerImage: String?,

    val isProductAnimationPlayed: Boolean,

    val easterEgg: EasterEggUiModel?,

    val searchIntents: SearchIntentGroupUiModel?,

    val selectedSearchIntentId: String?,

    val searchPhrase: String?,
)
