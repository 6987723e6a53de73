/*
 * Holds a coupon pool's display and usage settings, which are read from and written to JSON with
 * Moshi and are Serializable for Java serialization.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Five properties have defaults (useWithLoyaltyCardOnly, displayTemplate, both images and
 * targetChannel), so each can be left out of the JSON; the other properties are nullable and have
 * no defaults.
 */
@JsonClass(generateAdapter = true)
data class CouponPool(
    @Json(name = "useWithLoyaltyCardOnly") val useWithLoyaltyCardOnly: Boolean = false,
    @Json(name = "label") val label: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "linkName") val linkName: String?,
    @Json(name = "textBgColor") val textBgColor: String?,
    @Json(name = "textColor") val textColor: String?,
    @Json(name = "borderColor") val borderColor: String?,
    @Json(name = "linkColor") val linkColor: String?,
    @Json(name = "displayTemplate") val displayTemplate: CouponDisplayTemplate? = CouponDisplayTemplate(CouponDisplayTemplateType.BLANK),
    @Json(name = "bgImage") val imageData: CouponImageData? = null,
    @Json(name = "modalImage") val modalImage: CouponImageData? = null,
    @Json(name = "isShareable") val isShareable: Boolean?,
    @Json(name = "targetChannel") val targetChannel: CouponTargetChannel = CouponTargetChannel.BOTH,

    ) : Serializable
