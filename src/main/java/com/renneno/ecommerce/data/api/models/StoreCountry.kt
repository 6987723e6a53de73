/*
 * Describes one store region by its store, language, currency and host strings, all required and
 * non-null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreCountry(
    @Json(name = "store") val store: String,
    @Json(name = "lang") val language: String,
    @Json(name = "currency") val currency: String,
    @Json(name = "host") val host: String
)
