/*
 * Holds the reason id, quantity and optional order item id and SKU for a returned item. It is both
 * Serializable and Parcelable, with the parcel code written by hand. CREATOR is the entry point
 * the platform uses to rebuild it from a Parcel.
 */
package com.renneno.ecommerce.ui.modules.returns.common.reasons

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ReturnsReason(
    val reasonId: Int,
    val quantity: Int,
    val orderItemId: String?,
    val orderItemSku: String?,
) : Parcelable, Serializable {
    /**
     * Fields must be read in the exact order writeToParcel writes them: two ints, then two
     * strings. Any mismatch silently swaps values.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reasonId)
        parcel.writeInt(quantity)
        parcel.writeString(orderItemId)
        parcel.writeString(orderItemSku)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturnsReason> {
        override fun createFromParcel(parcel: Parcel): ReturnsReason {
            return ReturnsReason(parcel)
        }

        override fun newArray(size: Int): Array<ReturnsReason?> {
            return arrayOfNulls(size)
        }
    }
}
