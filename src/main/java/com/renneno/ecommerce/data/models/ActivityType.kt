/*
 * Activity kinds; the JSON string "referAFriend" maps to REFER_A_FRIEND.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ActivityType {
    @Json(name = "referAFriend")
    REFER_A_FRIEND
}
