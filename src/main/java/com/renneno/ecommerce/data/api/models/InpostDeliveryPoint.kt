/*
 * Holds a parcel delivery point: ten text fields that are all optional and default to null. The
 * class is Serializable, so it can be passed through Java serialization.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InpostDeliveryPoint(
    @Json(name = "name") val name: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "province") val province: String? = null,
    @Json(name = "post_code") val postCode: String? = null,
    @Json(name = "street") val street: String? = null,
    @Json(name = "building_number") val buildingNumber: String? = null,
    @Json(name = "flat_number") val flatNumber: String? = null,
    @Json(name = "lat") val lat: String? = null,
    @Json(name = "lng") val lng: String? = null,
    @Json(name = "description") val description: String? = null,
) : Serializable
