/*
 * Holds one item of the elements list in LoyaltySubOnboardScreen, read from JSON by Moshi under
 * snake_case keys and passed between Android components as a Parcelable. Every field is nullable
 * and defaults to null, so any key may be missing.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LoyaltySubOnboardScreenElement(
    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "subtitle")
    val subtitle: String? = null,

    @Json(name = "text_color")
    val textColor: String? = null,

    @Json(name = "background_color")
    val backgroundColor: String? = null,

    @Json(name = "title_bold")
    val titleBold: Boolean? = null,

    @Json(name = "subtitle_bold")
    val subtitleBold: Boolean? = null,

    @Json(name = "position")
    val position: Int? = null,

    @Json(name = "target")
    val target: String? = null
) : Parcelable
