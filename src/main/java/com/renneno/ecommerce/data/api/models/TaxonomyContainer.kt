/*
 * Describes a taxonomy block read from JSON: a header, a type, an icon, a list of elements and
 * colours. Absent keys fall back to defaults: type becomes CATEGORIES, elements an empty list, and
 * the rest null.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.TaxonomyContainerType
import com.renneno.ecommerce.data.api.qualifier.HexColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxonomyContainer(
    @Json(name = "header") val header: String? = null,
    @Json(name = "type") val type: TaxonomyContainerType? = TaxonomyContainerType.CATEGORIES,
    @Json(name = "icon") val icon: MultiResImage? = null,
    @Json(name = "elements") val elements: List<TaxonomyContainerElement> = emptyList(),
    @Json(name = "background_color") val backgroundColor: String? = null,
    @Json(name = "primary_color") val primaryColor: String? = null,
    @Json(name = "secondary_color") val secondaryColor: String? = null,
    @Json(name = "text_color") @HexColor val textColor: Int? = null
)
