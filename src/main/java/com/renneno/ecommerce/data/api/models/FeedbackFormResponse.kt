/*
 * Wraps the non-null FeedbackForm found under the "feedback_form" key of a response body.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FeedbackFormResponse(
    @Json(name = "feedback_form") val feedbackForm: FeedbackForm
) : Parcelable
