/*
 * An amount with a currency and an optional uom; every field is nullable, so absent keys simply
 * read as null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "value") val value: Float?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "uom") val uom: String? = null,
) : Serializable
