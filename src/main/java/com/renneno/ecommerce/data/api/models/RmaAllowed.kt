/*
 * Pairs an order with the list of integer rma type codes allowed for it; email may be omitted and
 * defaults to null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RmaAllowed(
    @Json(name = "email") val email: String? = null,
    @Json(name = "order") val order: Order,
    @Json(name = "rma_types_allowed") val rmaTypesAllowed: List<Int>
) : Serializable
