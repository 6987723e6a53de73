/*
 * Serializable model holding an optional video URL from the JSON key "url".
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Video(@Json(name = "url") val url: String?) : Serializable
