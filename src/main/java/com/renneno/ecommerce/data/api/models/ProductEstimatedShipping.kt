/*
 * Carries the delivery-time texts for home and store delivery, read from JSON by Moshi and passed
 * between Android components as a Parcelable.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductEstimatedShipping(
    @Json(name = "delivery_time") val deliveryTime: String?,
    @Json(name = "store_delivery_time") val storeDeliveryTime: String?,
) : Parcelable
