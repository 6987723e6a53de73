/*
 * Bundles what the per-package products screen needs: the shipment, the package position and
 * count, the product rows, a stationary flag and an optional personalization SKU. Equality,
 * hashing and toString are written out over all six values. writeToParcel flattens them so the
 * object can be passed as a navigation argument, and the companion CREATOR rebuilds it.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details.products

import com.renneno.ecommerce.ui.modules.account.orders.details.ParcelCreator
import android.os.Parcel
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.OrderShipment
import com.renneno.ecommerce.ui.modules.account.orders.details.OrderDetailsItem.OrderProductsInPackageItems

class OrderProductsInPackageArguments(
    val shipment: OrderShipment?,
    val currentPackage: Int,
    val totalPackages: Int,
    items: ArrayList<OrderProductsInPackageItems>,
    val isStationary: Boolean,
    val personalizationProductSku: String?,
) : Parcelable {

    /**
     * The caller's ArrayList instance is kept behind a read-only List type, so later changes made
     * through the original reference still show up here.
     */
    val items: List<OrderProductsInPackageItems> = items

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderProductsInPackageArguments) return false

        if (shipment != other.shipment) return false
        if (currentPackage != other.currentPackage) return false
        if (totalPackages != other.totalPackages) return false
        // List equality compares rows pairwise and in order, using each row's own equals.
        if (items != other.items) return false
        if (isStationary != other.isStationary) return false
        return personalizationProductSku == other.personalizationProductSku
    }

    override fun hashCode(): Int {
        var result = shipment.hashCode()
        result = 31 * result + currentPackage
        result = 31 * result + totalPackages
        result = 31 * result + items.hashCode()
        result = 31 * result + isStationary.hashCode()
        result = 31 * result + personalizationProductSku.hashCode()
        return result
    }

    override fun toString(): String =
        "OrderProductsInPackageArguments(shipment=$shipment, currentPackage=$currentPackage, " +
            "totalPackages=$totalPackages, items=$items, isStationary=$isStationary, " +
            "personalizationProductSku=$personalizationProductSku)"

    override fun describeContents(): Int = 0

    /**
     * Writes the shipment, both positions, the item count, each item, the flag and the nullable
     * SKU in that order; for example, two items produce the count 2 followed by two item blocks.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(shipment)
        parcel.writeInt(currentPackage)
        parcel.writeInt(totalPackages)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isStationary) 1 else 0)
        parcel.writeString(personalizationProductSku)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderProductsInPackageArguments> = ParcelCreator(6)
    }
}
