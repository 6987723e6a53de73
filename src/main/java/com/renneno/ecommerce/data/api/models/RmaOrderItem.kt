/*
 * Describes one item of an RmaOrder, with every field nullable and defaulting to null so partial
 * JSON still decodes.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RmaOrderItem(
    @Json(name = "condition_id") val conditionId: Any? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "item_name") val itemName: String? = null,
    @Json(name = "item_sku") val itemSku: String? = null,
    @Json(name = "qty_requested") val qtyRequested: Int? = null,
    @Json(name = "reason_id") val reasonId: Int? = null,
    @Json(name = "reason") val reason: String? = null,
    @Json(name = "condition") val condition: String? = null,
    @Json(name = "resolution_id") val resolutionId: Any? = null,
    @Json(name = "resolution") val resolution: String? = null,
    @Json(name = "size") val size: String? = null,
    @Json(name = "elasticProduct") val elasticProduct: Product? = null,
) : Serializable
