/*
 * Describes a JSON-mapped container of product categories, with an optional header, icon, colors
 * and container type.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.TaxonomyContainerType
import com.renneno.ecommerce.data.api.qualifier.HexColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property has a default, so an omitted key gives null, an empty elements list, or
 * CATEGORIES for type.
 */
@JsonClass(generateAdapter = true)
data class ProductTaxonomyContainer(
    @Json(name = "header") val header: String? = null,
    @Json(name = "type") val type: TaxonomyContainerType? = TaxonomyContainerType.CATEGORIES,
    @Json(name = "icon") val icon: MultiResImage? = null,
    @Json(name = "elements") val elements: List<ProductCategory> = emptyList(),
    @Json(name = "background_color") val backgroundColor: String? = null,
    @Json(name = "text_color") @HexColor val textColor: Int? = null,
) : Serializable
