package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every field has a default, so a payload may omit any key; parents nests the same type to any
 * depth.
 */
@JsonClass(generateAdapter = true)
data class ProductCategory(

    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "category_path")
    val categoryPath: String? = null,

    @Json(name = "parents")
    val parents: List<ProductCategory>? = null,

    ) : Serializable {

    // Read by another version's taxonomy adapters (ui/modules/taxonomy/category); the stand-in's
    // tree gives no subcategories in this model, so they stay as the caller sets them.
    var subcategories: List<ProductCategory>? = null

    /** The category's path, as the adapters hand it on ("/women"). */
    val path: String get() = "/" + categoryPath.orEmpty()

    /** The last segment of the path ("t-shirts" of "women/t-shirts"). */
    val leafLabel: String get() = categoryPath.orEmpty().substringAfterLast('/')

    /** Depth in the tree: 0 for a main category. */
    val level: Int get() = categoryPath.orEmpty().count { it == '/' }

    /** A category with subcategories expands in place instead of opening its listing. */
    val shouldExpand: Boolean get() = !subcategories.isNullOrEmpty()
}
