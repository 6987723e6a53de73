/*
 * Wraps the status string and optional CartImportantAmounts of a response, with both defaulting to
 * null, and parcels them for Android.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartImportantAmountsResponse(
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "data")
    val data: CartImportantAmounts? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so status needs no presence flag.
        dest.writeString(status)
        // data is nested by writing a 1 flag and then calling its own writeToParcel, and
        // createFromParcel reads it back through CartImportantAmounts.CREATOR. A 0 flag alone
        // means null.
        data?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartImportantAmountsResponse> = object : Parcelable.Creator<CartImportantAmountsResponse> {
            override fun createFromParcel(parcel: Parcel): CartImportantAmountsResponse = CartImportantAmountsResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else CartImportantAmounts.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<CartImportantAmountsResponse?> = arrayOfNulls(size)
        }
    }
}
