/*
 * Holds one personalization entry of an order item: an optional kind code and a required text
 * value, usable in JSON, Parcel and Serializable form.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class OrderItemPersonalizationOption(
    @Json(name = "code")
    val code: ProductPersonalizationOptionKind?,
    @Json(name = "value")
    val value: String,
) : Parcelable, Serializable
