/*
 * JSON model of one taxonomy element: id, title, subtitle, image and container id must be present,
 * while the styling, kind, banner and analytics fields default to null. Colors and font sizes are
 * read through the @HexColor and @FontSize qualifier adapters.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.TaxonomyElementKind
import com.renneno.ecommerce.data.api.qualifier.FontSize
import com.renneno.ecommerce.data.api.qualifier.HexColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TaxonomyElement(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "image") val image: MultiResImage,
    @Json(name = "taxonomy_container_id") val taxonomyContainerId: Int,
    @Json(name = "query_link") val queryLink: String?,
    @Json(name = "text_color") @HexColor val textColor: Int? = null,
    @Json(name = "text_background") @HexColor val textBackground: Int? = null,
    @Json(name = "kind") val kind: TaxonomyElementKind? = null,
    @Json(name = "banner_listing") val bannerListing: BannerListing? = null,
    @Json(name = "title_font_size") @FontSize val titleFontSize: Float? = null,
    @Json(name = "subtitle_font_size") @FontSize val subtitleFontSize: Float? = null,
    @Json(name = "analytics_id") val analyticsId: String? = null
) : Serializable {
    @Transient
    var products: List<Product> = emptyList()

    @Transient
    var index: Int = 0
}
