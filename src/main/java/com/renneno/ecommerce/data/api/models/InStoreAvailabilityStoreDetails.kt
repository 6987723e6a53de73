/*
 * Holds one store's details read from JSON. Every property is nullable and defaults to null, so
 * any missing key leaves that property null. Latitude and longitude are kept as strings.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InStoreAvailabilityStoreDetails(
	@Json(name = "id")
	val id: Int? = null,
	@Json(name = "name")
	val name: String? = null,
	@Json(name = "city")
	val city: String? = null,
	@Json(name = "postcode")
	val postcode: String? = null,
	@Json(name = "address")
	val address: String? = null,
	@Json(name = "telephone")
	val telephone: String? = null,
	@Json(name = "email")
	val email: String? = null,
	@Json(name = "latitude")
	val latitude: String? = null,
	@Json(name = "longitude")
	val longitude: String? = null
)
