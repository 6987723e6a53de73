/*
 * Holds the how-to-use text of a promotional activity: an optional title and an optional list of
 * sections. It writes them into a Parcel, and PromotionalActivity calls that inline after its own
 * presence marker.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import parcelable.ParcelableCreator

@JsonClass(generateAdapter = true)
data class PromotionalActivityDescription(
    @Json(name = "title") val title: String? = null,
    @Json(name = "sections") val sections: List<PromotionalActivityDescriptionSection>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        // A null list writes a single 0. Otherwise the code writes 1, then the count, then each
        // section inline in list order, so an empty list writes 1, 0.
        if (sections == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(sections.size)
            for (v in sections) {
                v.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        // Shared creator, selected by the model's index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionalActivityDescription> =
            ParcelableCreator<PromotionalActivityDescription>(25) as Parcelable.Creator<PromotionalActivityDescription>
    }
}
