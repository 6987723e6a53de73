/*
 * Describes one Rma record read from JSON, with contact and address strings, a creation time,
 * status, store, price, type and its orders, every property nullable and defaulting to null. Most
 * snake_case keys map to camelCase properties, while store and priceIncludingTax keep their names.
 * Being Serializable, it can only be serialized by Java when its non-null nested values are
 * serializable too.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDateTime

/**
 * Moshi has no built-in LocalDateTime adapter, so one must be registered for createdAt to parse.
 */
@JsonClass(generateAdapter = true)
data class RmaDetails(
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "created_at")
    val createdAt: LocalDateTime? = null,
    @Json(name = "custom_fields")
    val customFields: List<Any?>? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "firstname")
    val firstname: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "increment_id")
    val incrementId: String? = null,
    @Json(name = "lastname")
    val lastname: String? = null,
    @Json(name = "orders")
    val orders: List<RmaOrder>? = null,
    @Json(name = "postcode")
    val postcode: String? = null,
    @Json(name = "region")
    val region: String? = null,
    @Json(name = "return_method")
    val returnMethod: String? = null,
    @Json(name = "status")
    val status: RmaStatusInfo? = null,
    @Json(name = "street")
    val street: String? = null,
    @Json(name = "telephone")
    val telephone: String? = null,
    @Json(name = "store")
    val store: RmaRennenoStore? = null,
    @Json(name = "priceIncludingTax")
    val priceIncludingTax: Price? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "type_id")
    val typeId: String? = null
) : Serializable
