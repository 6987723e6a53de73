/*
 * Parcelable order model pairing a JSON "increment_id" with an optional list of wardrobe items,
 * defaulting to null.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Wardrobe(
    @Json(name = "increment_id")
    val incrementId: String?,
    @Json(name = "items")
    val items: List<WardrobeItem>? = null) : Parcelable
