/*
 * Carries a return request's order details between Android components by writing them to a Parcel
 * by hand. A Parcel has no field names, so writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order and with the same encodings. Booleans are ints 1 or 0, and lists
 * are a count followed by each element's own parcel form. Nullable nested values are prefixed with
 * a 0/1 presence flag. Nested products and items are read through their own CREATORs, so their
 * layouts must stay in step too.
 */
package com.renneno.ecommerce.ui.modules.account.rma

import android.os.Parcel
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType

data class RmaData(
    val orderId: String,
    val isPayPo: Boolean,
    val isCashOnDelivery: Boolean,
    val orderProducts: List<RmaOrderProduct>,
    val address: CartAddress?,
    val guestToken: String?,
    val guestEmail: String?,
    val isRmaByStore: Boolean = false,
    val items: List<RmaItem>? = null,
    val shippingMethodType: RmaShippingMethodType? = null,
    val bankNumber: String? = null,
    val bankAccountHolder: String? = null,
    val orderShippingMethodCode: String?,
    val isOfflineOrder: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeInt(if (isPayPo) 1 else 0)
        dest.writeInt(if (isCashOnDelivery) 1 else 0)

        // The count tells the reader how many RmaOrderProduct entries follow, and an empty list
        // writes just 0.
        dest.writeInt(orderProducts.size)
        orderProducts.forEach {
            it.writeToParcel(dest, flags)
        }

        // Goes through Java serialization, so CartAddress must be Serializable. A null address is
        // written and read back as null.
        dest.writeSerializable(address)
        dest.writeString(guestToken)
        dest.writeString(guestEmail)
        dest.writeInt(if (isRmaByStore) 1 else 0)

        // write items list
        if (items == null) {
            // 0 means null with nothing after it, while 1 is followed by the size and the
            // elements. So an empty non-null list (1, 0) stays distinct from null.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            items.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (shippingMethodType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stored by constant name. On read, valueOf throws IllegalArgumentException for a name
            // that is not a constant of RmaShippingMethodType.
            dest.writeString(shippingMethodType.name)
        }

        dest.writeString(bankNumber)
        dest.writeString(bankAccountHolder)
        dest.writeString(orderShippingMethodCode)
        dest.writeInt(if (isOfflineOrder) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RmaData> = object : Parcelable.Creator<RmaData> {

            override fun createFromParcel(parcel: Parcel): RmaData {
                // orderId is non-null when written, so !! only throws on a parcel written in some
                // other layout.
                val orderId = parcel.readString()!!
                val isPayPo = parcel.readInt() == 1
                val isCashOnDelivery = parcel.readInt() == 1

                val count = parcel.readInt()
                val orderProducts = mutableListOf<RmaOrderProduct>()
                repeat(count) {
                    orderProducts += RmaOrderProduct.CREATOR.createFromParcel(parcel)
                }

                val address = parcel.readSerializable() as CartAddress?
                val guestToken = parcel.readString()
                val guestEmail = parcel.readString()
                val isRmaByStore = parcel.readInt() == 1

                val items: MutableList<RmaItem>?
                if (parcel.readInt() == 0) {
                    items = null
                } else {
                    val itemsSize = parcel.readInt()
                    items = mutableListOf()
                    repeat(itemsSize) {
                        items += RmaItem.CREATOR.createFromParcel(parcel)
                    }
                }

                val shippingMethodType: RmaShippingMethodType?
                if (parcel.readInt() == 0) {
                    shippingMethodType = null
                } else {
                    shippingMethodType = RmaShippingMethodType.valueOf(parcel.readString()!!)
                }

                // bankNumber through isOfflineOrder are read inside this call. Kotlin evaluates
                // named arguments in source order, so they still come off the parcel in the order
                // they were written.
                return RmaData(
                    orderId = orderId,
                    isPayPo = isPayPo,
                    isCashOnDelivery = isCashOnDelivery,
                    orderProducts = orderProducts,
                    address = address,
                    guestToken = guestToken,
                    guestEmail = guestEmail,
                    isRmaByStore = isRmaByStore,
                    items = items,
                    shippingMethodType = shippingMethodType,
                    bankNumber = parcel.readString(),
                    bankAccountHolder = parcel.readString(),
                    orderShippingMethodCode = parcel.readString(),
                    isOfflineOrder = parcel.readInt() == 1,
                )
            }

            override fun newArray(size: Int): Array<RmaData?> = arrayOfNulls(size)
        }
    }
}
