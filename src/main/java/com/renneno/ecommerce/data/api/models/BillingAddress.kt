/*
 * Describes a billing address from the API, with every field nullable so partial addresses can be
 * held.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Serializable lets the address travel in Java serialization; street holds the lines of the street
 * as a list.
 */
@JsonClass(generateAdapter = true)
data class BillingAddress(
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
) : Serializable
