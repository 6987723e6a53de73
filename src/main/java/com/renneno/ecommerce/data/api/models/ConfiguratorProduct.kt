/*
 * Holds one product offered by a configurator, parsed from JSON and passable between Android
 * components as a Parcelable or through Java serialization.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ConfiguratorProduct(
    @Json(name = "title")
    val title: String,
    @Json(name = "tag")
    val tag: List<String>,
    @Json(name = "sku")
    val sku: String,
    @Json(name = "price")
    val price: Float,
    @Json(name = "omnibusPrice")
    val omnibusPrice: Float = 0F,
    @Json(name = "minimalPrice")
    val minimalPrice: Float = 0F,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "parentSku")
    val parentSku: String,
    @Json(name = "imageUrl")
    val imageUrl: String,
) : Serializable, Parcelable
