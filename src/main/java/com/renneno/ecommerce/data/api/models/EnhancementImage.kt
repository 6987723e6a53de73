/*
 * Holds one optional image URL read from the JSON key file_url, and leaves it null when that key
 * is absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class EnhancementImage(
    @Json(name = "file_url") val fileUrl: String? = null
) : Serializable
