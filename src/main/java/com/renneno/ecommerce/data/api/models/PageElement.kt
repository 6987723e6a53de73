package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2
import com.renneno.ecommerce.data.api.qualifier.HexColor
import com.renneno.ecommerce.data.api.models.PageElementTag as ElementTag
import java.io.Serializable

/**
 * Only "id" has no default, so every other key may be absent from the JSON. When "items" is
 * absent, benefitsList is an empty list, but an explicit null in the JSON can still leave it null,
 * so callers must handle both cases. The key "items" maps to benefitsList, so renaming the
 * property does not change the JSON key. When "parallax" is absent it is false. Because the class
 * implements Serializable, any nested type added here, such as BannerListing, MultiResImage or
 * ElementTag, must also be Serializable or serializing this object fails at runtime.
 */
@t_2(generateAdapter = true)
data class PageElement(
    @o_2(name = "id")
    val id: Int,
    @o_2(name = "position")
    val position: Int? = null,
    @o_2(name = "title")
    val title: String? = null,
    @o_2(name = "subtitle")
    val subtitle: String? = null,
    @o_2(name = "text_color")
    @HexColor
    val textColor: Int? = null,
    @o_2(name = "text_background")
    @HexColor
    val textBackground: Int? = null,
    @o_2(name = "title_font_size")
    val titleFontSize: Int? = null,
    @o_2(name = "subtitle_font_size")
    val subtitleFontSize: Int? = null,
    @o_2(name = "button_text")
    val buttonText: String? = null,
    @o_2(name = "button_color")
    @HexColor
    val buttonColor: Int? = null,
    @o_2(name = "button_text_color")
    @HexColor
    val buttonTextColor: Int? = null,
    @o_2(name = "banner_listing")
    val bannerListing: BannerListing? = null,
    @HexColor
    @o_2(name = "navigation_color")
    val navigationColor: Int? = null,
    @o_2(name = "alignment")
    val alignment: String? = null,
    @o_2(name = "dashboard_container_id")
    val dashboardContainerId: Int? = null,
    @o_2(name = "image")
    val image: MultiResImage? = null,
    @o_2(name = "icon")
    val icon: MultiResImage? = null,
    @o_2(name = "emoji")
    val emoji: String? = null,
    @o_2(name = "parallax")
    val parallax: Boolean = false,
    @o_2(name = "video")
    val video: MultiResVideo? = null,
    @o_2(name = "instagram_url")
    val instagramUrl: String? = null,
    @o_2(name = "query_link")
    val queryLink: String? = null,
    @o_2(name = "description")
    val description: String? = null,
    @o_2(name = "analytics_id")
    val analyticsId: String? = null,
    @o_2(name = "photo_query_link")
    val photoQueryLink: String? = null,
    @o_2(name = "items")
    val benefitsList: List<SubscriptionBenefit>? = emptyList(),
    @o_2(name = "duration")
    val duration: Int? = null,
    @o_2(name = "primary_color")
    val primaryColor: String? = null,
    @o_2(name = "secondary_color")
    val secondaryColor: String? = null,
    @o_2(name = "tag")
    val tag: ElementTag? = null,
    @o_2(name = "element_name")
    val elementName: String? = null,
    @o_2(name = "button_kind")
    val buttonKind: String? = null,
    @o_2(name = "external_url")
    val externalUrl: String? = null,
    @o_2(name = "frame_kind")
    val frameKind: String? = null
) : Serializable
