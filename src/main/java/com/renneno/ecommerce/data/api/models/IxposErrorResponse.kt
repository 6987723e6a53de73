package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response wrapping an IXPOS error.
 */
@JsonClass(generateAdapter = true)
data class IxposErrorResponse(
    @Json(name = "Error")
    val error: IxposError? = null,
)
