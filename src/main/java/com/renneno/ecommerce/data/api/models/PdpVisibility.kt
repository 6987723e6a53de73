/*
 * Holds visibility and promotion details: a visible flag, display order, promo name, description
 * and end time. Each is optional and null by default, and the class has a Parcelable form for
 * Android.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class PdpVisibility(
    @Json(name = "visible")
    val visible: Boolean? = null,

    @Json(name = "displayOrder")
    val displayOrder: Int? = null,

    @Json(name = "promoName")
    val promoName: String? = null,

    @Json(name = "promoDescription")
    val promoDescription: String? = null,

    @Json(name = "promoEndDate")
    val promoEndDate: ZonedDateTime? = null
) : Parcelable
