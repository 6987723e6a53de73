/*
 * Parcelable line item in a wardrobe: SKU, parent SKU, quantity, stock status, chosen product
 * attributes and the full product, mapped from snake_case JSON keys.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcelable
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Because every parameter has a default, the class can be built with no arguments, giving nulls
 * and a quantity of 0.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class WardrobeItem(
    @Json(name = "sku")
    val sku: String? = null,
    @Json(name = "parent_sku")
    val parentSku: String? = null,
    @Json(name = "quantity")
    val quantity: Int = 0,
    @Json(name = "stock_status")
    val stockStatus: StockStatus? = null,
    @Json(name = "options")
    val options: List<ProductAttribute>? = null,
    @Json(name = "product")
    val product: Product? = null) : Parcelable
