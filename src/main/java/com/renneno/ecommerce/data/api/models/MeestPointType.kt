/*
 * Delivery point kinds; Moshi's built-in enum adapter maps them to the @Json names shown.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MeestPointType {

    @Json(name = "meest_pickup")
    MEEST_PICKUP,

    @Json(name = "meest_nova_pickup")
    MEEST_NOVA_PICKUP;
}
