/*
 * Models one product-listing response. items is required. The categories, filters, suggestions,
 * count, paging and bundle fields fall back to empty, 0, false or null when the JSON lacks them.
 * clientState sits outside the constructor, so JSON parsing never sets it.
 */
package com.renneno.ecommerce.data.api.models

import app.analytics4.CarouselBundleMetadata
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductResult(
    @Json(name = "items") val items: List<Product>,
    @Json(name = "categories") val categories: List<ProductCategory> = emptyList(),
    @Json(name = "filters") val filters: List<FilterType> = emptyList(),
    @Json(name = "sizeGroups") val sizeGroups: FilterType? = null,
    @Json(name = "prefixboxFilters") val prefixBoxFilters: List<SearchResultDataFilter> = emptyList(),
    @Json(name = "suggestions") val suggestions: List<SearchSuggestion> = emptyList(),
    @Json(name = "total_count") val totalCount: Int = 0,
    @Json(name = "page_info") val pageInfo: Any? = null,
    @Json(name = "productBundleName") val productBundleName: String? = null,
    @Json(name = "productBundleId") val productBundleId: String? = null,
    @Json(name = "productBundleType") val productBundleType: String? = null,
    @Json(name = "one_column") val oneColumn: Boolean = false,
) : Serializable {
    /**
     * Marked transient so Java serialization skips it, and a deserialized copy holds null.
     */
    @Transient
    var clientState: CarouselBundleMetadata? = null
}
