package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.AnnouncementScreenKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Announcement screen
 *
 * @param title Title of the announcement screen
 * @param platformVersion Target platform version
 * @param platform Target platform
 * @param updatedAt The date the page was last updated, as a string
 * @param queryLink Query link of the page
 * @param kind Type of the announcement screen
 * @param analyticsId Analytics identifier
 * @param buttonText Button label
 * @param linkText Link label
 * @param elements List of page elements
 */
@JsonClass(generateAdapter = true)
data class AnnouncementScreen(

    @Json(name = "title") val title: String,

    @Json(name = "platform_version") val platformVersion: String,

    @Json(name = "platform") val platform: String,

    @Json(name = "updated_at") val updatedAt: String,

    @Json(name = "query_link") val queryLink: String,

    @Json(name = "kind") val kind: AnnouncementScreenKind?,

    @Json(name = "analytics_id") val analyticsId: String?,

    @Json(name = "button_text") val buttonText: String?,

    @Json(name = "link_text") val linkText: String?,

    @Json(name = "elements") val elements: List<Announcement>

) : Serializable
