/*
 * Notification as returned by the API, with optional timestamps and payload. isPushNotification is
 * @Transient, so it stays out of the JSON mapping and is false unless set in code.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class UserNotification(
    @Json(name = "id") val id: Int,
    @Json(name = "created_at") val createdAt: LocalDateTime? = null,
    @Json(name = "read_at") val readAt: LocalDateTime? = null,
    @Json(name = "notification") val data: UserNotificationData? = null,
    @Transient val isPushNotification: Boolean = false,
) : Serializable
