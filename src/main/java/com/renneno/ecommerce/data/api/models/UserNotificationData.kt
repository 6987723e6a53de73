/*
 * Display and tracking fields of one notification. Only id is required. Every other field is an
 * optional string that defaults to null, and colour and link values are kept as raw strings with
 * no parsing here.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserNotificationData(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "emoji") val emoji: String? = null,
    @Json(name = "background_color") val backgroundColor: String? = null,
    @Json(name = "text_color") val textColor: String? = null,
    @Json(name = "query_link") val queryLink: String? = null,
    @Json(name = "www_deeplink") val wwwDeeplink: String? = null,
    @Json(name = "utm_source") val utmSource: String? = null,
    @Json(name = "utm_medium") val utmMedium: String? = null,
    @Json(name = "utm_campaign") val utmCampaign: String? = null,
    @Json(name = "ma_campaign") val maCampaign: String? = null
) : Serializable
