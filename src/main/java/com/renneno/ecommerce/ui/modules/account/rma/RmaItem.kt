/*
 * Parcels one returned order line: the id, sku and quantity as plain values, then the optional
 * reason behind a 1/0 presence flag. CREATOR reads them back in the same order.
 */
package com.renneno.ecommerce.ui.modules.account.rma

import android.os.Parcel
import android.os.Parcelable

data class RmaItem(
    val orderItemId: Int,
    val sku: String,
    val quantity: Int,
    val reason: RmaItemReason?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(orderItemId)
        dest.writeString(sku)
        dest.writeInt(quantity)
        // The reader checks for exactly 1, so the 0 written here, or any other value, gives a null
        // reason.
        if (reason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reason.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RmaItem> = object : Parcelable.Creator<RmaItem> {
            override fun createFromParcel(parcel: Parcel): RmaItem {
                // Named arguments are evaluated in source order, so the reads match the write
                // order above. If sku comes back null, !! throws.
                return RmaItem(
                    orderItemId = parcel.readInt(),
                    sku = parcel.readString()!!,
                    quantity = parcel.readInt(),
                    reason = if (parcel.readInt() == 1) RmaItemReason.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<RmaItem?> = arrayOfNulls(size)
        }
    }
}
