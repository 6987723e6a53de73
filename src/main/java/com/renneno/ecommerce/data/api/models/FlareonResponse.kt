/*
 * Envelope for an API response: status and error text, a list of FlareonError, a cart id, and
 * several payload slots typed by T, all defaulting to null. Because of generateAdapter, Moshi
 * parses and writes this class with FlareonResponseJsonAdapter.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FlareonResponse<T>(
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "error")
    val error: String? = null,
    @Json(name = "errors")
    val errors: List<FlareonError>? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: T? = null,
    @Json(name = "subscription")
    val subscription: T? = null,
    @Json(name = "availabilitiesPerShop")
    val availabilitiesPerShop: T? = null,
    @Json(name = "items")
    val items: T? = null,
    @Json(name = "stores")
    val stores: T? = null,
    @Json(name = "newCartId")
    val newCartId: String? = null,
    @Json(name = "paymentUrl")
    val paymentUrl: T? = null,
) : Serializable
