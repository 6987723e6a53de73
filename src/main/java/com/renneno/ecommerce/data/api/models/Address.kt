/*
 * Serializable address record that Moshi annotations map to snake_case JSON keys, with
 * default_shipping and default_billing exposed as isDefaultDelivery and isDefaultBilling. The
 * street lines, a list of strings, are the only non-nullable field. Fields without defaults, such
 * as the names, region and postcode, must be passed when an Address is built in code, and
 * description defaults to an empty string rather than null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "firstname") val firstName: String?,
    @Json(name = "lastname") val lastName: String?,
    @Json(name = "region") val region: Region?,
    @Json(name = "country_id") val countryId: String? = null,
    @Json(name = "street") val street: List<String>,
    @Json(name = "postcode") val postcode: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "telephone") val telephone: String?,
    @Json(name = "vat_id") val vatId: String? = null,
    @Json(name = "company") val company: String? = null,
    @Json(name = "customer_id") val customerId: Int? = null,
    @Json(name = "description") val description: String? = "",
    @Json(name = "default_shipping") val isDefaultDelivery: Boolean? = null,
    @Json(name = "default_billing") val isDefaultBilling: Boolean? = null,
    @Json(name = "nip_should_be_verified") val nipShouldBeVerified: Boolean? = null,
) : Serializable
