package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the request body for the "You May Also Like" endpoint.
 *
 * @property categoryId The ID of the category.
 * @property userId The ID of the user, if any.
 * @property deviceId The ID of the device making the request.
 * @property previouslyReturnedSkus List of SKUs that were returned before.
 * @property cartSkus List of SKUs in the cart.
 * @property wishlistSkus List of SKUs in the wishlist.
 * @property page The page number for pagination.
 * @property limit The number of items to return per page.
 */
@JsonClass(generateAdapter = true)
data class YouMayAlsoLikeRequest(
    @Json(name = "categoryId") val categoryId: Int,
    @Json(name = "user_id") val userId: Int?,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "previouslyReturnedSkus") val previouslyReturnedSkus: List<String>,
    @Json(name = "cartSkus") val cartSkus: List<String>,
    @Json(name = "wishlistSkus") val wishlistSkus: List<String>,
    @Json(name = "page") val page: Int,
    @Json(name = "limit") val limit: Int
)
