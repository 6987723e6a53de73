/*
 * Promo rule with an optional coupon code, null by default, that can be parcelled or serialized.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class PromoRule(
    @Json(name = "coupon_code") val couponCode: String? = null
) : Serializable, Parcelable
