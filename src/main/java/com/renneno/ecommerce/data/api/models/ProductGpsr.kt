/*
 * Holds two optional text blocks, one for the responsible entity and one for product safety. Each
 * is null when its JSON key is missing.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductGpsr(
    @Json(name = "block_content_responsible_entity") val blockContentResponsibleEntity: String? = null,
    @Json(name = "block_content_product_safety") val blockContentProductSafety: String? = null,
) : Serializable
