/*
 * Holds one survey read from JSON, with each property bound to a snake_case key through its @Json
 * name, and flattens it into an Android Parcel. writeToParcel writes every property in declaration
 * order. A non-null Int goes through writeInt and every String through writeString, while each
 * nullable Int or Boolean is written as a presence flag followed by its value. The CREATOR in the
 * companion is what Android uses to rebuild the object, so whatever it relies on must read the
 * fields back in exactly this order and encoding.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import parcelable.ParcelableCreator

@JsonClass(generateAdapter = true)
data class Survey(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "gradient_color_bottom")
    val gradientColorBottom: String?,
    @Json(name = "gradient_color_top")
    val gradientColorTop: String?,
    @Json(name = "text_color")
    val textColor: String?,
    @Json(name = "chances_count")
    val chancesCount: String,
    @Json(name = "coupon_validity")
    val couponValidity: String,
    @Json(name = "coupon_value")
    val couponValue: String,
    @Json(name = "days_count")
    val daysCount: String,
    @Json(name = "final_date")
    val finalDate: String,
    @Json(name = "surveys_count")
    val surveysCount: String,
    @Json(name = "query_link")
    val queryLink: String,
    @Json(name = "button_text_color")
    val buttonTextColor: String?,
    @Json(name = "button_background_color")
    val buttonBackgroundColor: String?,
    @Json(name = "button_text")
    val buttonText: String,
    @Json(name = "available")
    val available: Boolean?,
    @Json(name = "title")
    val title: String,
    @Json(name = "success_header")
    val successHeader: String,
    @Json(name = "failure_header")
    val failureHeader: String,
    @Json(name = "retry_header")
    val retryHeader: String,
    @Json(name = "unavailable_header")
    val unavailableHeader: String,
    @Json(name = "success_content")
    val successContent: String,
    @Json(name = "failure_content")
    val failureContent: String,
    @Json(name = "retry_content")
    val retryContent: String,
    @Json(name = "unavailable_content")
    val unavailableContent: String,
    @Json(name = "survey_rules")
    val surveyRules: String?,
    @Json(name = "welcome_content")
    val welcomeContent: String?,
    @Json(name = "seconds_timer")
    val secondsTimer: Int?,
    @Json(name = "regulation_element_id")
    val regulationElementId: Int?,
    @Json(name = "content_background_color")
    val contentBackgroundColor: String?,
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Survey> = ParcelableCreator(28)
    }

    // 0 declares that the parcel carries no special contents such as file descriptors.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // Parcel.writeString accepts null, so nullable strings need no presence flag, unlike the
        // nullable Int and Boolean fields below.
        dest.writeString(gradientColorBottom)
        dest.writeString(gradientColorTop)
        dest.writeString(textColor)
        dest.writeString(chancesCount)
        dest.writeString(couponValidity)
        dest.writeString(couponValue)
        dest.writeString(daysCount)
        dest.writeString(finalDate)
        dest.writeString(surveysCount)
        dest.writeString(queryLink)
        dest.writeString(buttonTextColor)
        dest.writeString(buttonBackgroundColor)
        dest.writeString(buttonText)
        // A nullable Boolean takes one or two ints: true writes 1 then 1, false writes 1 then 0,
        // and null writes a single 0.
        available?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(title)
        dest.writeString(successHeader)
        dest.writeString(failureHeader)
        dest.writeString(retryHeader)
        dest.writeString(unavailableHeader)
        dest.writeString(successContent)
        dest.writeString(failureContent)
        dest.writeString(retryContent)
        dest.writeString(unavailableContent)
        dest.writeString(surveyRules)
        dest.writeString(welcomeContent)
        // Uses the same flag scheme as available: a timer of 30 writes 1 then 30, and null writes
        // only 0, so the reader must check the flag before reading a value.
        secondsTimer?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        // Each nullable field adds its own flag, so the reader's position depends on every earlier
        // flag.
        regulationElementId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(contentBackgroundColor)
    }
}
