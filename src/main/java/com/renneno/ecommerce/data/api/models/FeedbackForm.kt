/*
 * Form definition parsed from JSON and passed between Android components as a Parcelable; only the
 * video URL may be absent or null.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FeedbackForm(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "form_items") val feedbackFormItems: List<FeedbackFormItem>,
    @Json(name = "video_url") val videoUrl: String? = null
) : Parcelable
