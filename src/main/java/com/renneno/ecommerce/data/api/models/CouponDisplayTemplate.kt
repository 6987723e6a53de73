/*
 * Wraps a coupon's display label enum, read and written under the JSON key "label".
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CouponDisplayTemplate(
    @Json(name = "label")
    val label: CouponDisplayTemplateType,
) : Serializable
