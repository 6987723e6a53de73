/*
 * A Serializable model with one optional HTML string that defaults to null, read and written by a
 * generated Moshi adapter.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TechnicalSpecificationsContent(
    @Json(name = "html")
    val html: String? = null,
) : Serializable
