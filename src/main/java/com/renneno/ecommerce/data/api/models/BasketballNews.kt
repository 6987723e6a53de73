/*
 * Moshi model for one basketball news item, which also implements Parcelable so that it can be
 * written into an Android Parcel.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import parcelable.ParcelableCreator

@JsonClass(generateAdapter = true)
data class BasketballNews(
    @Json(name = "description")
    val description: String,
    @Json(name = "content")
    val content: String,
    @Json(name = "guid")
    val guid: String,
    @Json(name = "lastBuildDate")
    val lastBuildDate: String,
    @Json(name = "link")
    val link: String,
    @Json(name = "pubDate")
    val pubDate: String,
    @Json(name = "thumbnail")
    val thumbnail: Thumbnail?,
    @Json(name = "title")
    val title: String
) : Parcelable {
    /**
     * Strings go out in declaration order, and the optional thumbnail is preceded by an int flag,
     * 0 when absent or 1 followed by its own parcel data, so a reader must consume the fields in
     * exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(description)
        writeString(content)
        writeString(guid)
        writeString(lastBuildDate)
        writeString(link)
        writeString(pubDate)
        if (thumbnail == null) {
            writeInt(0)
        } else {
            writeInt(1)
            thumbnail.writeToParcel(dest, flags)
        }
        writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketballNews> = ParcelableCreator(5)
    }
}
