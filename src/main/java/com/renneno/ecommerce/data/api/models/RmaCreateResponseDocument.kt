/*
 * Serializable pair of optional strings, content and document_type, both null when missing from
 * the JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RmaCreateResponseDocument(

    @Json(name = "content")
    val content: String? = null,

    @Json(name = "document_type")
    val documentType: String? = null

) : Serializable
