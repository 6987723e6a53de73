/*
 * One returned item. The sku is required, while the requested quantity, item name and image URL
 * may be missing and then default to null.
 */
package com.renneno.ecommerce.data.api.models

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InStoreRmaItem(
	@Json(name = "sku")
	val sku: String,
	@Json(name = "qty_requested")
	val qtyRequested: Int? = null,
	@Json(name = "item_name")
	val itemName: String? = null,
	@Json(name = "image_url")
	val imageUrl: String? = null
) : Serializable
