package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wrapper class for the response of the "You may also like" API call.
 *
 * @property status The status of the response.
 * @property products The list of products (if returned).
 * @property allSkus The list of SKUs (if returned).
 */
@JsonClass(generateAdapter = true)
data class YouMayAlsoLikeResponse(
    @Json(name = "status") val status: String,
    @Json(name = "data") val products: List<Product>?,
    @Json(name = "totalCount") val totalCount: Int?,
    @Json(name = "allSkus") val allSkus: List<String>?
)
