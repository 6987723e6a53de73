/*
 * A tag linking a named category to an external id and a query link; categoryPath is transient and
 * not part of the JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class ProductCategoryTag(

    @Json(name = "id")
    val id: Int?,

    @Json(name = "name")
    val name: String,

    @Json(name = "external_category_id")
    val externalCategoryId: String,

    @Json(name = "query_link")
    val queryLink: String,

    @Transient
    val categoryPath: String? = null,
)
