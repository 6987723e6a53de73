/*
 * Request body holding a subscriber id and an optional machine id, which goes out under the JSON
 * key idLokalu.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WelbeNixCouponRequest(
    @Json(name = "subscriberId")
    val subscriberId: String,

    @Json(name = "idLokalu")
    val machineId: Int? = null,

) : Serializable
