/*
 * A Moshi-serializable node in a category tree. Only id is required. Every other field defaults to
 * null, except childrenData, which defaults to an empty list and holds nested elements of the same
 * type, so a whole hierarchy decodes from one JSON object. Fields marked HexColor are read through
 * a qualified Int adapter.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.models.PageElementTag as ElementTag
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.renneno.ecommerce.data.api.qualifier.HexColor

/**
 * Moshi finds TaxonomyContainerElementJsonAdapter for this class by its name. Reordering, adding
 * or re-defaulting fields means that adapter's option list, mask bits and constructor signature
 * must change with it.
 */
@JsonClass(generateAdapter = true)
data class TaxonomyContainerElement(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String? = null,
    @Json(name = "image") val image: MultiResImage? = null,
    @Json(name = "icon") val icon: MultiResImage? = null,
    @Json(name = "logo") val logo: MultiResImage? = null,
    @Json(name = "children_data") val childrenData: List<TaxonomyContainerElement> = emptyList(),
    @Json(name = "query_link") val queryLink: String? = null,
    @Json(name = "title_font_size") val titleFontSize: Int? = null,
    @Json(name = "text_color") @HexColor val textColor: Int? = null,
    @Json(name = "background_color") @HexColor val backgroundColor: Int? = null,
    @Json(name = "badge") val badge: String? = null,
    @Json(name = "badge_color") @HexColor val badgeColor: Int? = null,
    @Json(name = "badge_text_color") @HexColor val badgeTextColor: Int? = null,
    @Json(name = "is_show_all") val isShowAll: Boolean? = null,
    @Json(name = "category_path") val categoryPath: String? = null,
    @Json(name = "banner_listing") val bannerListing: BannerListing? = null,
    @Json(name = "tag") val tag: ElementTag? = null
)
