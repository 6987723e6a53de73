/*
 * Holds one FAQ category decoded from JSON. The id, question, answer, language and children fields
 * are required, while position, ancestry and icon may be null; children holds the nested Faq
 * entries.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FaqCategory(
    @Json(name = "id") val id: Int,
    @Json(name = "question") val question: String,
    @Json(name = "answer") val answer: String,
    @Json(name = "language") val language: String,
    @Json(name = "position") val position: Int?,
    @Json(name = "ancestry") val ancestry: String?,
    @Json(name = "children") val children: List<Faq>,
    @Json(name = "icon") val icon: ImageUrl?,
) : Serializable
