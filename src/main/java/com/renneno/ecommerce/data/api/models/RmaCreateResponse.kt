/*
 * Serializable response holding optional rma and shipment parts, each null when absent from the
 * JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RmaCreateResponse(

    @Json(name = "rma")
    val rma: RmaCreateResponseRmaData? = null,

    @Json(name = "shipment")
    val shipment: RmaCreateResponseShipment? = null

) : Serializable
