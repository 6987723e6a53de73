/*
 * Holds one activity record decoded from JSON by a generated Moshi adapter, with each property
 * mapped from the JSON key in its annotation, such as "_id" to id and "__v" to version. Only id is
 * required; every other property is nullable with a null default, so a missing key leaves it null.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * The ZonedDateTime fields need a ZonedDateTime adapter registered on the Moshi instance, since
 * Moshi has none built in. Any and List<Any> fields receive Moshi's generic values, such as maps,
 * lists, strings, doubles or booleans, and type fails on any string other than those ActivityType
 * declares.
 */
@JsonClass(generateAdapter = true)
data class AvailableActivity(
    @Json(name = "_id")
    val id: String,
    @Json(name = "activeFrom")
    val activeFrom: ZonedDateTime? = null,
    @Json(name = "activeTo")
    val activeTo: ZonedDateTime? = null,
    @Json(name = "allowedSkus")
    val allowedSkus: List<Any>? = null,
    @Json(name = "allowedSources")
    val allowedSources: List<Any>? = null,
    @Json(name = "createdAt")
    val createdAt: ZonedDateTime? = null,
    @Json(name = "displayOnMobile")
    val displayOnMobile: Boolean? = null,
    @Json(name = "isOneTime")
    val isOneTime: Boolean? = null,
    @Json(name = "minOrderGrossAmount")
    val minOrderGrossAmount: Int? = null,
    @Json(name = "mobileDescription")
    val mobileDescription: String? = null,
    @Json(name = "mobileOrder")
    val mobileOrder: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "points")
    val points: Int? = null,
    @Json(name = "pointsValidityInDays")
    val pointsValidityInDays: Int? = null,
    @Json(name = "prizeAvailableImmediately")
    val prizeAvailableImmediately: Boolean? = null,
    @Json(name = "prizeType")
    val prizeType: String? = null,
    @Json(name = "quizId")
    val quizId: Any? = null,
    @Json(name = "targetCodemateCouponPoolLabel")
    val targetCodemateCouponPoolLabel: Any? = null,
    @Json(name = "transactionsValidityExtensionInDays")
    val transactionsValidityExtensionInDays: Int? = null,
    @Json(name = "type")
    val type: ActivityType? = null,
    @Json(name = "updatedAt")
    val updatedAt: ZonedDateTime? = null,
    @Json(name = "__v")
    val version: Int? = null,
)
