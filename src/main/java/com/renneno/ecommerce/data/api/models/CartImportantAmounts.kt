/*
 * Holds the cart's current and next cashback and its possible discount as decoded from JSON, and
 * flattens them into an Android Parcel and back. writeToParcel and createFromParcel must use the
 * same order: the two cashbacks through the serializable calls, then a presence flag, then the
 * discount.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartImportantAmounts(
    @Json(name = "currentCashback")
    val currentCashback: CartCashback?,
    @Json(name = "nextPossibleCashback")
    val nextPossibleCashback: CartCashback?,
    @Json(name = "possibleDiscount")
    val possibleDiscount: Float?,
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(currentCashback)
        dest.writeSerializable(nextPossibleCashback)
        // Writing 1 followed by the float, or 0 alone, lets createFromParcel restore a null
        // discount as null instead of reading a stray float.
        possibleDiscount?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<CartImportantAmounts> = object : Parcelable.Creator<CartImportantAmounts> {
            override fun createFromParcel(parcel: Parcel): CartImportantAmounts = CartImportantAmounts(
                parcel.readSerializable() as CartCashback?,
                parcel.readSerializable() as CartCashback?,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
            )

            override fun newArray(size: Int): Array<CartImportantAmounts?> = arrayOfNulls(size)
        }
    }
}
