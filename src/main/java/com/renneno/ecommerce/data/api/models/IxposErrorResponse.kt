package com.renneno.ecommerce.data.api.models

import a50.Json
import a50.JsonClass

/**
 * Response wrapping an IXPOS error.
 */
@JsonClass(generateAdapter = true)
data class IxposErrorResponse(
    @Json(name = "Error")
    val error: IxposError? = null,
)
