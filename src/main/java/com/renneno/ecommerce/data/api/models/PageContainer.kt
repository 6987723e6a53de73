package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.ContainerButtonKind
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.qualifier.HexColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class PageContainer(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "kind") val kind: PageContainerKind? = null,
    @Json(name = "prev_kind") val prevKind: PageContainerKind? = null,
    @Json(name = "next_kind") val nextKind: PageContainerKind? = null,
    @Json(name = "image") val image: MultiResImage? = null,
    @Json(name = "position") val position: Int? = null,
    @HexColor @Json(name = "background_color") val backgroundColor: Int? = null,
    @HexColor @Json(name = "text_color") val textColor: Int? = null,
    @HexColor @Json(name = "content_text_color") val contentTextColor: Int? = null,
    @Json(name = "query_link") val queryLink: String? = null,
    @Json(name = "button_text") val buttonText: String? = null,
    @HexColor @Json(name = "button_color") val buttonColor: Int? = null,
    @HexColor @Json(name = "button_text_color") val buttonTextColor: Int? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "title_font_size") val titleFontSize: Int? = null,
    @Json(name = "content_font_size") val contentFontSize: Int? = null,
    @Json(name = "available_to") val availableTo: LocalDateTime? = null,
    @Json(name = "text_background") @HexColor val textBackground: Int? = null,
    @Json(name = "video") val video: MultiResVideo? = null,
    @Json(name = "autoplay") val autoplay: Boolean? = null,
    @Json(name = "subtitle_font_size") val subtitleFontSize: Int? = null,
    @Json(name = "banner_listing") val bannerListing: BannerListing? = null,
    @Json(name = "analytics_id") val analyticsId: String? = null,
    @Json(name = "margined") val margined: Boolean = false,
    @Json(name = "margin_color") @HexColor val marginColor: Int? = null,
    @Json(name = "has_sound") val hasSound: Boolean = false,
    @Json(name = "zoom_in") val zoomIn: Boolean = false,
    @Json(name = "alignment") val alignment: String? = null,
    @Json(name = "title_alignment") val titleAlignment: String? = null,
    @Json(name = "content_alignment") val contentAlignment: String? = null,
    @Json(name = "button_kind") val buttonKind: ContainerButtonKind? = ContainerButtonKind.UNKNOWN,
    @HexColor @Json(name = "inside_box_background_color") val insideBoxBackgroundColor: Int? = null,
    @Json(name = "inside_box_text") val insideBoxText: String? = null,
    @Json(name = "title_prefix") val titlePrefix: String? = null,
    @Json(name = "title_prefix_font_size") val titlePrefixFontSize: Int? = null,
    @Json(name = "inside_box_font_size") val insideBoxFontSize: Int? = null,
    @Json(name = "background_image") val backgroundImage: MultiResImage? = null,
    @Json(name = "disclaimer") val disclaimer: String? = null,
    @Json(name = "disclaimer_font_size") val disclaimerFontSize: Int? = null,
    @Json(name = "elements") val elements: List<PageElement> = emptyList(),
    @Json(name = "special_elements") val specialElements: List<PageElement> = emptyList(),
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "external_url") val externalUrl: String? = null,
    @Json(name = "active_to") val activeTo: LocalDateTime? = null,
    @Json(name = "border_color") val borderColor: String? = null,
    @HexColor @Json(name = "text_highlight") val textHighlight: Int? = null,
    @Json(name = "photo_query_link") val photoQueryLink: String? = null,
    @HexColor @Json(name = "primary_color") val primaryColor: Int? = null,
    @HexColor @Json(name = "secondary_color") val secondaryColor: Int? = null,
    @Json(name = "kind_name") val kindName: String? = null,
    @Json(name = "promotion_name") val promotionName: String? = null,
    @Json(name = "calendar_id") val calendarId: Int? = null,
    @Json(name = "clickable_type") val clickableType: String? = null,
    @Json(name = "activation_code") val activationCode: String? = null,
    @Json(name = "event") val event: PageContainerEvent? = null,
    @Json(name = "card_template") val cardTemplate: LoyaltyCardTemplate? = null
) : Serializable
