/*
 * Describes an in-app message: id, title, content, colors and a link. Every field is nullable and
 * defaults to null, so absent JSON keys give null. @Parcelize lets instances travel in Android
 * bundles.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class InAppMessage(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "text_color") val textColor: String? = null,
    @Json(name = "query_link") val queryLink: String? = null,
    @Json(name = "gradient_color_1") val gradientColor1: String? = null,
    @Json(name = "gradient_color_2") val gradientColor2: String? = null,
) : Parcelable
