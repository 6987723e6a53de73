/*
 * Top-level data of the create response: an increment id and its list of orders, both null when
 * absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RmaCreateResponseRmaData(
    @Json(name = "increment_id") val incrementId: String? = null,
    @Json(name = "orders") val orders: List<RmaCreateResponseOrder>? = null,
) : Serializable
