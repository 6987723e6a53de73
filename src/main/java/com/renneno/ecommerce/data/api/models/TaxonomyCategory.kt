/*
 * Holds one node of a category tree read from JSON. Every field is nullable and defaults to null,
 * children nests the same type to any depth, and Serializable allows Java serialization.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TaxonomyCategory(
    @Json(name = "category_path") val categoryPath: String? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "include_in_menu") val includeInMenu: Int? = null,
    @Json(name = "is_main_category") val isMainCategory: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "position") val position: Int? = null,
    @Json(name = "product_count") val productCount: Int? = null,
    @Json(name = "children") val children: List<TaxonomyCategory>? = null
) : Serializable
