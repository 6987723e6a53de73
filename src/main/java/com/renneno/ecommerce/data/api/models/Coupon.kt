/*
 * A coupon record read from JSON whose keys match the property names, where only id is
 * non-nullable. Six boolean flags default to false, and valueType,
 * minOrderGrossAmountToUseThisCoupon and couponTheme default to null, so their keys may be absent.
 * The generated Moshi adapter needs a ZonedDateTime adapter registered on the Moshi instance to
 * read the three date fields, since Moshi has no built-in one.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class Coupon(
    @Json(name = "id") val id: String,
    @Json(name = "isArchived") val isArchived: Boolean?,
    @Json(name = "code") val code: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "assignmentDate") val assignmentDate: ZonedDateTime?,
    @Json(name = "validTo") val validTo: ZonedDateTime?,
    @Json(name = "validFrom") val validFrom: ZonedDateTime?,
    @Json(name = "isTemporary") val isTemporary: Boolean?,
    @Json(name = "session") val session: String?,
    @Json(name = "couponPool") val couponPool: CouponPool?,
    @Json(name = "assignedAfterMerging") val assignedAfterMerging: Boolean? = false,
    @Json(name = "isFromSpecialPool") val isFromSpecialPool: Boolean? = false,
    @Json(name = "isFromSubscription") val isFromSubscription: Boolean? = false,
    @Json(name = "isFromInStoreSession") val isFromInStoreSession: Boolean? = false,
    @Json(name = "isWelcomeCoupon") val isWelcomeCoupon: Boolean? = false,
    @Json(name = "isMergeable") val isMergeable: Boolean? = false,
    @Json(name = "value") val value: String?,
    @Json(name = "valueType") val valueType: CouponValueType? = null,
    @Json(name = "minOrderGrossAmountToUseThisCoupon") val minOrderGrossAmountToUseThisCoupon: Int? = null,
    @Json(name = "couponTheme") val couponTheme: Int? = null,
) : Serializable
