/*
 * Lists review sources; each @Json name is the exact string Moshi reads and writes for that
 * constant.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ReviewSource {
    @Json(name = "am") APPLICATION,
    @Json(name = "trustmate") TRUSTMATE,
    @Json(name = "unverified") UNVERIFIED,
}
