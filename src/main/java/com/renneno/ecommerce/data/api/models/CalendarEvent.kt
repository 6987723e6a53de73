/*
 * Describes one calendar event as read from JSON by Moshi, mapping snake_case keys to Kotlin
 * properties. Only id, calendarId and the two ZonedDateTime bounds are required. Every other field
 * defaults to null when its key is absent, so callers must handle missing display and campaign
 * data.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * generateAdapter = true has Moshi's code generation build the JSON adapter for this class.
 */
@JsonClass(generateAdapter = true)
data class CalendarEvent(
    @Json(name = "id") val id: Int,
    @Json(name = "calendar_id") val calendarId: Int,
    @Json(name = "date_from") val dateFrom: ZonedDateTime,
    @Json(name = "date_to") val dateTo: ZonedDateTime,
    @Json(name = "name") val name: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "badge") val badge: String? = null,
    @Json(name = "gradient_color_1") val gradientColor1: String? = null,
    @Json(name = "gradient_color_2") val gradientColor2: String? = null,
    @Json(name = "font_color") val fontColor: String? = null,
    @Json(name = "query_link") val queryLink: String? = null,
    @Json(name = "background_color") val backgroundColor: String? = null,
    @Json(name = "campaign_id") val campaignId: String? = null,
    @Json(name = "push_subscription_available") val pushSubscriptionAvailable: Boolean? = null,
    @Json(name = "calendar_kind") val calendarKind: String? = null,
)
