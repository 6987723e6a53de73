/*
 * Holds one help category read from JSON, with nullable position and ancestry and a list of Help
 * entries as children.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Only position and ancestry may be null; every other key must be present in the JSON.
 */
@JsonClass(generateAdapter = true)
data class HelpCategory(
    @Json(name = "id")
    val id: Int,
    @Json(name = "question")
    val question: String,
    @Json(name = "answer")
    val answer: String,
    @Json(name = "language")
    val language: String,
    @Json(name = "position")
    val position: Int?,
    @Json(name = "ancestry")
    val ancestry: String?,
    @Json(name = "children")
    val children: List<Help>
) : Serializable
