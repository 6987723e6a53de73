/*
 * Holds one answer option of a survey, bound to JSON keys by @Json names, and writes its four
 * fields to a Parcel in declaration order for the CREATOR to read back.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import parcelable.ParcelableCreator

@JsonClass(generateAdapter = true)
data class SurveyAnswer(
    @Json(name = "correct")
    val correct: Boolean,
    @Json(name = "id")
    val id: Int,
    @Json(name = "option")
    val option: Int,
    @Json(name = "title")
    val title: String,
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyAnswer> = ParcelableCreator(29)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // correct is stored as the int 1 or 0, so the reading side must take an int here and
        // convert it back to a Boolean.
        dest.writeInt(if (correct) 1 else 0)
        dest.writeInt(id)
        dest.writeInt(option)
        dest.writeString(title)
    }
}
