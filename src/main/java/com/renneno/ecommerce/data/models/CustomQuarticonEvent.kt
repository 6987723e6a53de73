/*
 * Holds one tracking event that Moshi reads and writes as a JSON object, and that Java
 * serialization can also carry.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a missing JSON key leaves that property
 * null.
 */
@JsonClass(generateAdapter = true)
data class CustomQuarticonEvent(

    @Json(name = "trackingString")
    val trackingString: String? = null,

    @Json(name = "transactionId")
    val transactionId: String? = null,

    @Json(name = "productId")
    val productId: String? = null,

    @Json(name = "basket")
    val basket: List<BasketEvent>? = null,

    @Json(name = "deviceId")
    val deviceId: String? = null,

    @Json(name = "eventType")
    val eventType: String? = null

): Serializable
