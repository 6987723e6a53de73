/*
 * Holds one loyalty onboarding screen, mapping snake_case JSON keys to properties; only background
 * is required, and all other properties default to null. Parcelize lets instances be passed in an
 * Android Parcel.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because background has no default, the generated adapter fails on a missing or null background.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class LoyaltySubOnboardScreen(
    @Json(name = "button_text") val buttonText: String? = null,
    @Json(name = "button_background_color") val buttonBackgroundColor: String? = null,
    @Json(name = "link_text") val linkText: String? = null,
    @Json(name = "link_text_color") val linkTextColor: String? = null,
    @Json(name = "background") val background: MultiResImage,
    @Json(name = "query_link") val queryLink: String? = null,
    @Json(name = "button_text_color") val buttonTextColor: String? = null,
    @Json(name = "elements") val elements: List<LoyaltySubOnboardScreenElement>? = null,
    @Json(name = "is_final") val isFinal: Boolean? = null,
    @Json(name = "title") val title: String? = null,
) : Parcelable
