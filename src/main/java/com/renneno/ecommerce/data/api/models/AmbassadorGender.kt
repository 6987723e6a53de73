/*
 * Maps the JSON strings "male" and "female" to the two gender constants.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AmbassadorGender {
    @Json(name = "male") MALE,
    @Json(name = "female") FEMALE
}
