/*
 * Holds an order's optional status label, read from the JSON key status_label, with null as its
 * default.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderLabel(
    @Json(name = "status_label") val statusLabel: String? = null
) : Serializable
