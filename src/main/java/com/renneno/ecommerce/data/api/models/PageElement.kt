/*
 * Describes one element of a page as a Moshi-read model, with optional text, color, font, button,
 * media, link and analytics fields, each tied to its snake_case JSON key. Fields marked HexColor
 * are held as Int and read through that qualifier's adapter. It implements Serializable, so it can
 * be passed along whole.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.renneno.ecommerce.data.api.qualifier.HexColor
import com.renneno.ecommerce.data.api.models.PageElementTag as ElementTag
import java.io.Serializable

/**
 * Codegen builds the adapter at compile time. A missing key takes the property's default. Id has
 * no default and is non-null, so a missing or null id makes parsing throw. Parallax is false when
 * absent. The "items" key fills benefitsList, which is an empty list when absent but null when the
 * JSON sends null. Java serialization succeeds only if nested values such as BannerListing,
 * MultiResImage and ElementTag are also serializable.
 */
@JsonClass(generateAdapter = true)
data class PageElement(
    @Json(name = "id")
    val id: Int,
    @Json(name = "position")
    val position: Int? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "subtitle")
    val subtitle: String? = null,
    @Json(name = "text_color")
    @HexColor
    val textColor: Int? = null,
    @Json(name = "text_background")
    @HexColor
    val textBackground: Int? = null,
    @Json(name = "title_font_size")
    val titleFontSize: Int? = null,
    @Json(name = "subtitle_font_size")
    val subtitleFontSize: Int? = null,
    @Json(name = "button_text")
    val buttonText: String? = null,
    @Json(name = "button_color")
    @HexColor
    val buttonColor: Int? = null,
    @Json(name = "button_text_color")
    @HexColor
    val buttonTextColor: Int? = null,
    @Json(name = "banner_listing")
    val bannerListing: BannerListing? = null,
    @HexColor
    @Json(name = "navigation_color")
    val navigationColor: Int? = null,
    @Json(name = "alignment")
    val alignment: String? = null,
    @Json(name = "dashboard_container_id")
    val dashboardContainerId: Int? = null,
    @Json(name = "image")
    val image: MultiResImage? = null,
    @Json(name = "icon")
    val icon: MultiResImage? = null,
    @Json(name = "emoji")
    val emoji: String? = null,
    @Json(name = "parallax")
    val parallax: Boolean = false,
    @Json(name = "video")
    val video: MultiResVideo? = null,
    @Json(name = "instagram_url")
    val instagramUrl: String? = null,
    @Json(name = "query_link")
    val queryLink: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "analytics_id")
    val analyticsId: String? = null,
    @Json(name = "photo_query_link")
    val photoQueryLink: String? = null,
    @Json(name = "items")
    val benefitsList: List<SubscriptionBenefit>? = emptyList(),
    @Json(name = "duration")
    val duration: Int? = null,
    @Json(name = "primary_color")
    val primaryColor: String? = null,
    @Json(name = "secondary_color")
    val secondaryColor: String? = null,
    @Json(name = "tag")
    val tag: ElementTag? = null,
    @Json(name = "element_name")
    val elementName: String? = null,
    @Json(name = "button_kind")
    val buttonKind: String? = null,
    @Json(name = "external_url")
    val externalUrl: String? = null,
    @Json(name = "frame_kind")
    val frameKind: String? = null
) : Serializable
