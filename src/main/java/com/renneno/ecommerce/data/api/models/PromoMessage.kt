/*
 * Promo text with an optional rule, both null by default; the type can be parcelled or serialized.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class PromoMessage(
    @Json(name = "message") val message: String? = null,
    @Json(name = "rule") val rule: PromoRule? = null
) : Serializable, Parcelable
