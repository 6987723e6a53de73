/*
 * Describes a shipping address with optional shipping-method data, read from JSON through a
 * Moshi-generated adapter and usable with Java serialization.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property is nullable, so any absent key yields null. Java serialization of an instance
 * also needs the nested AddressArea, ShippingMethod and Price values to be serializable at
 * runtime.
 */
@JsonClass(generateAdapter = true)
data class ShippingAddress(
    @Json(name = "firstname")
    val firstName: String?,
    @Json(name = "lastname")
    val lastName: String?,
    @Json(name = "region")
    val region: AddressArea?,
    @Json(name = "country")
    val country: AddressArea?,
    @Json(name = "street")
    val street: List<String>?,
    @Json(name = "postcode")
    val postcode: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "telephone")
    val telephone: String?,
    @Json(name = "vat_id")
    val vatId: String?,
    @Json(name = "company")
    val company: String?,
    @Json(name = "available_shipping_methods")
    val availableShippingMethods: List<ShippingMethod>? = null,
    @Json(name = "selected_shipping_method")
    val selectedShippingMethod: ShippingMethod? = null,
    @Json(name = "cheapest_shipping_method_amount")
    val cheapestShippingMethodAmount: Price? = null,
) : Serializable
