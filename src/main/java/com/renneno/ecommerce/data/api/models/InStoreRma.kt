/*
 * Models an in-store return read from JSON. All five properties are required and non-null, and
 * instances are Serializable, so the item list and status info are serialised with them.
 */
package com.renneno.ecommerce.data.api.models

import java.io.Serializable
import java.time.ZonedDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InStoreRma(
	@Json(name = "createdAt")
	val createdAt: ZonedDateTime,
	@Json(name = "id")
	val id: String,
	@Json(name = "increment_id")
	val incrementId: String,
	@Json(name = "items")
	val items: List<InStoreRmaItem>,
	@Json(name = "status_info")
	val statusInfo: RmaStatusInfo
) : Serializable
