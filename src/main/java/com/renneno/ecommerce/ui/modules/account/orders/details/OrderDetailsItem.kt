/*
 * Defines order-detail list entries, of which the only one here is the per-package product row.
 * That row carries an order item, its optional prices and three flags for stock and
 * personalization. Its equals, hashCode and toString cover all five fields. writeToParcel flattens
 * the row to a Parcel so it can travel inside the package arguments, and the companion CREATOR
 * rebuilds it.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details

import android.os.Parcel
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.OrderItem
import com.renneno.ecommerce.data.models.ProductPrices

sealed class OrderDetailsItem {

    class OrderProductsInPackageItems(
        val item: OrderItem,
        val prices: ProductPrices?,
        val isOutOfStock: Boolean,
        val isProbablyOutOfStock: Boolean,
        val isPersonalizationProduct: Boolean,
    ) : Parcelable {

        /**
         * Two rows are equal only when the item, the prices and all three flags match, and two
         * null prices count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderProductsInPackageItems) return false

            if (item != other.item) return false
            if (prices != other.prices) return false
            if (isOutOfStock != other.isOutOfStock) return false
            if (isProbablyOutOfStock != other.isProbablyOutOfStock) return false
            return isPersonalizationProduct == other.isPersonalizationProduct
        }

        /**
         * Fields are mixed in the same order as in equals, using the usual multiplier of 31, and a
         * null prices adds 0 through Kotlin's nullable hashCode.
         */
        override fun hashCode(): Int {
            var result = item.hashCode()
            result = 31 * result + prices.hashCode()
            result = 31 * result + isOutOfStock.hashCode()
            result = 31 * result + isProbablyOutOfStock.hashCode()
            result = 31 * result + isPersonalizationProduct.hashCode()
            return result
        }

        override fun toString(): String =
            "OrderProductsInPackageItems(item=$item, prices=$prices, isOutOfStock=$isOutOfStock, " +
                "isProbablyOutOfStock=$isProbablyOutOfStock, isPersonalizationProduct=$isPersonalizationProduct)"

        override fun describeContents(): Int = 0

        /**
         * The order here is item, the prices block, then the three flags written as 1 or 0, and
         * any reader must consume the fields in that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            item.writeToParcel(parcel, flags)
            // Nullable prices are prefixed with a presence flag
            if (prices == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                prices.writeToParcel(parcel, flags)
            }
            parcel.writeInt(if (isOutOfStock) 1 else 0)
            parcel.writeInt(if (isProbablyOutOfStock) 1 else 0)
            parcel.writeInt(if (isPersonalizationProduct) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderProductsInPackageItems> = ParcelCreator(5)
        }
    }
}
