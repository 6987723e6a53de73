package com.renneno.ecommerce.data.api.models

import moshi.Json
import moshi.JsonClass
import java.io.Serializable

/**
 * Moshi codegen produces ProductDescriptionJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class ProductDescription(
    @Json(name = "html") val html: String?,
) : Serializable
