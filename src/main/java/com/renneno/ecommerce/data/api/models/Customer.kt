/*
 * Holds a customer record that Serializable can pass around. Only suffix, subscription and
 * liveChatData may be null, and liveChatData defaults to null when omitted in Kotlin construction.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Customer(
    @Json(name = "id")
    val id: Int,
    @Json(name = "email")
    val email: String,
    @Json(name = "suffix")
    val suffix: String?,
    @Json(name = "firstname")
    val firstName: String,
    @Json(name = "lastname")
    val lastName: String,
    @Json(name = "subscription")
    val subscription: CustomerSubscription?,
    @Json(name = "live_chat_data")
    val liveChatData: Map<String, String>? = null
) : Serializable
