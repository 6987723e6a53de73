package app.taxonomy

import com.renneno.ecommerce.data.api.models.ProductResult

/**
 * Screen state; searchResult and carousel stay null until loaded.
 */
data class TaxonomyState(
    val isSearchMode: Boolean,
    val searchText: String,
    val scrollableBanners: List<ScrollableThemeBanner>,
    val mainCategories: List<AppProductCategory>,
    val dashboardCategories: List<AppProductCategory>,
    val searchResult: ProductResult?,
    val searchHistory: Set<String>,
    val carousel: ProductResult?,
    val analyticsTopCategories: List<AppProductCategory>
)
