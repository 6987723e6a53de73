/*
 * Holds one section of a promotional description, whose emoji, title and description are all
 * nullable and default to null, and lets it be built from JSON and passed through an Android
 * Parcel.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionalActivityDescriptionSection(
    @Json(name = "emoji") val emoji: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The write order must match the read order in createFromParcel: emoji, then title, then
        // description.
        with(dest) {
            writeString(emoji)
            writeString(title)
            writeString(description)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionalActivityDescriptionSection> =
            object : Parcelable.Creator<PromotionalActivityDescriptionSection> {
                override fun createFromParcel(source: Parcel) =
                    PromotionalActivityDescriptionSection(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                    )

                override fun newArray(size: Int) = arrayOfNulls<PromotionalActivityDescriptionSection>(size)
            }
    }
}
