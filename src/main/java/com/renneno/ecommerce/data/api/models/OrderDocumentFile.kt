/*
 * Carries the string in an order document's JSON "file" field and is Java-serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderDocumentFile(@Json(name = "file") val file: String) : Serializable
