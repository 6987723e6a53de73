package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2
import kotlin.jvm.Transient

/**
 * Only id may be null; categoryPath is transient and never read from JSON.
 */
@t_2(generateAdapter = true)
data class ProductCategoryTag(

    @o_2(name = "id")
    val id: Int?,

    @o_2(name = "name")
    val name: String,

    @o_2(name = "external_category_id")
    val externalCategoryId: String,

    @o_2(name = "query_link")
    val queryLink: String,

    @Transient
    val categoryPath: String? = null,
)
