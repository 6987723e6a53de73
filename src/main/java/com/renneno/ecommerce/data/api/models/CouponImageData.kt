/*
 * Holds a coupon's required image URL string, serialized under "fileUrl".
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CouponImageData(
    @Json(name = "fileUrl")
    val fileUrl: String,
) : Serializable
