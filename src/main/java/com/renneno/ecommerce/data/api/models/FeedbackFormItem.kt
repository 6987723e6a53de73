/*
 * One entry of a feedback form; kind may be null, and title, description and placeholder default
 * to null when the JSON omits them.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FeedbackFormItem(
    @Json(name = "id") val id: Int,
    @Json(name = "kind") val kind: FeedbackFormItemKind?,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "placeholder") val placeholder: String? = null
) : Parcelable
