/*
 * Pairs a nullable increment id with an optional Wardrobe list, read from JSON and passed between
 * Android components as a Parcelable.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class WardrobeResponse(
    @Json(name = "increment_id")
    val incrementId: String?,
    @Json(name = "items")
    val items: List<Wardrobe>? = null
) : Parcelable
