package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2
import java.io.Serializable

/**
 * Every field has a default, so a payload may omit any key; parents nests the same type to any
 * depth.
 */
@t_2(generateAdapter = true)
data class ProductCategory(

    @o_2(name = "id")
    val id: Int = 0,

    @o_2(name = "name")
    val name: String? = null,

    @o_2(name = "category_path")
    val categoryPath: String? = null,

    @o_2(name = "parents")
    val parents: List<ProductCategory>? = null,

    ) : Serializable
