/*
 * Carries a promotion selection's name, creative slot and creative name through a Parcel, with
 * writeToParcel writing three strings in a fixed order and CREATOR reading them back.
 */
package com.renneno.ecommerce.analytics.models

import android.os.Parcel
import android.os.Parcelable

data class SelectPromotionEventData(
    val promotionName: String,
    val creativeSlot: String,
    val creativeName: String,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Reordering these writes without reordering the reads in createFromParcel would silently swap
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(promotionName)
        writeString(creativeSlot)
        writeString(creativeName)
    }

    companion object {
        // Reads the fields back in the order writeToParcel wrote them.
        @JvmField
        val CREATOR: Parcelable.Creator<SelectPromotionEventData> =
            object : Parcelable.Creator<SelectPromotionEventData> {
                // A null string read from the parcel makes the non-null assertion throw
                // NullPointerException instead of building the object.
                override fun createFromParcel(parcel: Parcel) = SelectPromotionEventData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<SelectPromotionEventData>(size)
            }
    }

}
