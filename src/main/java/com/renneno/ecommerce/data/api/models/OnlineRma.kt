/*
 * One OnlineRma record read from JSON, with each @Json annotation mapping a snake_case key onto a
 * property. The class also implements Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class OnlineRma(
    @Json(name = "created_at")
    val createdAt: LocalDateTime,
    @Json(name = "id")
    val id: String,
    @Json(name = "increment_id")
    val incrementId: String,
    @Json(name = "orders")
    val orders: List<RmaOrder>,
    @Json(name = "status_info")
    val statusInfo: RmaStatusInfo
) : Serializable
