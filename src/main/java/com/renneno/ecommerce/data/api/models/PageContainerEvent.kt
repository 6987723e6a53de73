/*
 * Describes one event entry of a page container as Moshi maps it from JSON: scheduling dates,
 * display texts and colour strings, links, a nested image and a list of child containers.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Every property defaults to null except containers, which falls back to an empty list when the
 * key is missing; an explicit null there is rejected because the type is non-null. The
 * ZonedDateTime fields need an adapter registered on the Moshi instance, as Moshi has none built
 * in for java.time.
 */
@JsonClass(generateAdapter = true)
data class PageContainerEvent(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "date_from") val dateFrom: ZonedDateTime? = null,
    @Json(name = "date_to") val dateTo: ZonedDateTime? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "badge") val badge: String? = null,
    @Json(name = "calendar_id") val calendarId: Int? = null,
    @Json(name = "gradient_color_1") val gradientColor1: String? = null,
    @Json(name = "gradient_color_2") val gradientColor2: String? = null,
    @Json(name = "font_color") val fontColor: String? = null,
    @Json(name = "query_link") val queryLink: String? = null,
    @Json(name = "link_parameters_operator") val linkParametersOperator: String? = null,
    @Json(name = "background_color") val backgroundColor: String? = null,
    @Json(name = "push_subscription_available") val pushSubscriptionAvailable: Boolean? = null,
    @Json(name = "calendar_kind") val calendarKind: String? = null,
    @Json(name = "price") val price: String? = null,
    @Json(name = "location") val location: String? = null,
    @Json(name = "prize_description") val prizeDescription: String? = null,
    @Json(name = "image") val image: MultiResImage? = null,
    @Json(name = "campaign_id") val campaignId: String? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "background") val background: String? = null,
    @Json(name = "containers") val containers: List<PageContainer> = listOf(),
)
