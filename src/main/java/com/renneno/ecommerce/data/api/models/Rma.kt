package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDateTime

/**
 * A return (RMA) with its orders and status; every field may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class Rma(
    @Json(name = "created_at") val createdAt: LocalDateTime? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "increment_id") val incrementId: String? = null,
    @Json(name = "messages") val messages: List<Any>? = null,
    @Json(name = "orders") val orders: List<RmaOrder>? = null,
    @Json(name = "return_address") val returnAddress: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "status_info") val statusInfo: RmaStatusInfo? = null,
) : Serializable
