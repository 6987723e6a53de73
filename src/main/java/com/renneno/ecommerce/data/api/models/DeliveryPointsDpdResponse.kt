/*
 * Wraps the required "dpd_points" list; the key must be present and non-null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryPointsDpdResponse(
    @Json(name = "dpd_points") val dpdPoints: List<DpdDeliveryPoint>,
)
