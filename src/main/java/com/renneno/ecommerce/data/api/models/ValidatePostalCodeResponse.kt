/*
 * Wraps one nullable disabled flag from the postal-code check, null when absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ValidatePostalCodeResponse(
    @Json(name = "disabled") val disabled: Boolean? = null
) : Serializable
