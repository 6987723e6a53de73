/*
 * Holds a return reason's id and name and parcels them as an int and then a string, which CREATOR
 * reads back in that order. RmaItem writes this layout right after its presence flag.
 */
package com.renneno.ecommerce.ui.modules.account.rma

import android.os.Parcel
import android.os.Parcelable

data class RmaItemReason(
    val id: Int,
    val name: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RmaItemReason> = object : Parcelable.Creator<RmaItemReason> {
            override fun createFromParcel(parcel: Parcel): RmaItemReason {
                return RmaItemReason(
                    id = parcel.readInt(),
                    name = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RmaItemReason?> = arrayOfNulls(size)
        }
    }
}
