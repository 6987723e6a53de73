/*
 * Order status and label, both optional strings that default to null when their JSON key is
 * absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderStatus(
    @Json(name = "status") val status: String? = null,
    @Json(name = "label") val label: String? = null,
) : Serializable
