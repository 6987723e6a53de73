/*
 * Holds one schedule entry made of six required strings. The JSON names match the property names.
 * The entry can be passed between Android components as a Parcelable and also implements
 * Serializable.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import parcelable.ParcelableCreator
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RmaScheduleItem(
    @Json(name = "country") val country: String,
    @Json(name = "postcode") val postcode: String,
    @Json(name = "offset") val offset: String,
    @Json(name = "range") val range: String,
    @Json(name = "from") val from: String,
    @Json(name = "to") val to: String,
) : Serializable, Parcelable {

    /**
     * Zero declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the six strings in constructor order; whatever reads the parcel must read them in
     * this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(country)
        writeString(postcode)
        writeString(offset)
        writeString(range)
        writeString(from)
        writeString(to)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<RmaScheduleItem> = ParcelableCreator(27)
    }
}
