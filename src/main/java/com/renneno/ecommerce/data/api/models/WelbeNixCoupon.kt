/*
 * Coupon record read from and written to JSON by a Moshi adapter generated from these annotations,
 * and Serializable so it can also pass through Java serialization.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDateTime

/**
 * A missing or null id, code, description, value or timestamp makes decoding fail. The
 * LocalDateTime fields need a LocalDateTime adapter registered in Moshi. The false defaults apply
 * only when a key is absent, so an explicit null still gives null.
 */
@JsonClass(generateAdapter = true)
data class WelbeNixCoupon(
    @Json(name = "id")
    val id: String,

    @Json(name = "isArchived")
    val isArchived: Boolean?,

    @Json(name = "code")
    val code: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "createdAt")
    val createdAt: LocalDateTime,

    @Json(name = "updatedAt")
    val updatedAt: LocalDateTime,

    @Json(name = "assignmentDate")
    val assignmentDate: LocalDateTime?,

    @Json(name = "validTo")
    val validTo: LocalDateTime?,

    @Json(name = "session")
    val session: String?,

    @Json(name = "user")
    val user: String?,

    @Json(name = "assignedAfterMerging")
    val assignedAfterMerging: Boolean? = false,

    @Json(name = "isFromInStoreSession")
    val isFromInStoreSession: Boolean? = false,

    @Json(name = "isFromSpecialPool")
    val isFromSpecialPool: Boolean? = false,

    @Json(name = "value")
    val value: String,
) : Serializable
