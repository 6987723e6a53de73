package com.renneno.ecommerce.ui.modules.product.listing

import app.wrappers.CategoryUiModel
import app.wrappers.EasterEggUiModel
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.SearchIntentClarification
import com.renneno.ecommerce.data.models.SortOption

/** The listing's top bar: its categories (pages), mini banner, banner icon, sort, search intents, filter count, the tiles' photos, easter egg and search phrase. */
data class ListingToolbarState(
    val categories: List<CategoryUiModel> = emptyList(),
    val selectedCategory: CategoryUiModel? = null,
    val miniBanner: PageContainer? = null,
    val numberOfSelectedFilters: Int = 0,
    val listingBannerIcon: String? = null,
    val selectedSortOption: SortOption? = null,
    val searchIntentGroup: SearchIntentClarification? = null,
    val isLoading: Boolean = false,
    val thumbnailMode: ProductListingThumbnailMode = ProductListingThumbnailMode.PACK_SHOT,
    val easterEgg: EasterEggUiModel? = null,
    val searchPhrase: String? = null,
    val selectedSearchIntentId: String? = null,
)
