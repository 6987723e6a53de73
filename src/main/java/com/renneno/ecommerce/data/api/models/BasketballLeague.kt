/*
 * League with two int ids and a name, mapped from JSON and Parcelable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import parcelable.ParcelableCreator

@JsonClass(generateAdapter = true)
data class BasketballLeague(
    @Json(name = "external_id") val externalId: Int,
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String
) : Parcelable {

    /**
     * Parcel data is positional: externalId, id and name are written in this order, and the reader
     * must consume int, int, string the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(externalId)
            writeInt(id)
            writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketballLeague> =
            ParcelableCreator(4)
    }
}
