/*
 * Lists where a review comes from; Moshi reads and writes each constant under its @Json name.
 */
package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ReviewSourceKind {
    @Json(name = "am")
    APPLICATION,

    @Json(name = "trustmate")
    TRUSTMATE,

    @Json(name = "unverified")
    UNVERIFIED,
}
