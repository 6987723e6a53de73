/*
 * Holds a thumbnail's height, url and width as strings, read from JSON by its Moshi adapter and
 * passed between Android components as a Parcelable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Thumbnail(
    @Json(name = "height")
    val height: String,

    @Json(name = "url")
    val url: String,

    @Json(name = "width")
    val width: String,
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel: height, url, width.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(height)
        dest.writeString(url)
        dest.writeString(width)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Thumbnail> {
        override fun createFromParcel(parcel: Parcel): Thumbnail {
            // Each !! throws if the parcel yields a null string, because all three fields are
            // non-null.
            return Thumbnail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Thumbnail?> {
            return arrayOfNulls(size)
        }
    }
}
