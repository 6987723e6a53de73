/*
 * Snapshot of the taxonomy screen: search mode and text, banners, category lists, nullable search
 * and carousel results, and search history kept as a set so repeated queries collapse into one
 * entry.
 */
package app.taxonomy

import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.api.models.ProductCategory as AppProductCategory
import com.renneno.ecommerce.data.api.models.DashboardCategory
import com.renneno.ecommerce.data.api.models.Banner as ScrollableThemeBanner

data class TaxonomyState(
    val isSearchMode: Boolean,
    val searchText: String,
    val scrollableBanners: List<ScrollableThemeBanner>,
    val mainCategories: List<AppProductCategory>,
    val dashboardCategories: List<DashboardCategory>,
    val searchResult: ProductResult?,
    val searchHistory: Set<String>,
    val carousel: ProductResult?,
    val analyticsTopCategories: List<AppProductCategory>
)
