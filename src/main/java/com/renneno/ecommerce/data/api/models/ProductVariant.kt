package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * product and almostSoldOut have no default, so their keys must be present in the JSON, though
 * null values are allowed; attributes may be missing.
 */
@JsonClass(generateAdapter = true)
data class ProductVariant(
    @Json(name = "product") val product: Product?,
    @Json(name = "attributes") val attributes: List<ProductVariantAttribute>? = null,
    @Json(name = "almost_sold_out") val almostSoldOut: Boolean?,
) : Serializable {
    /** Whether the size is for sale: it has its product (another version's field, which the API doesn't send). */
    val available: Boolean get() = product != null
}
