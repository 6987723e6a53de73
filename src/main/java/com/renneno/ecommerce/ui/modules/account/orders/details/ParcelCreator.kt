/*
 * Rebuilds parcelled order-package objects, with the constructor's type choosing the reader: 5
 * gives one package line, and 6 gives the package's arguments, whose lines are read through the
 * same line reader. A Parcel has no field names, so each read must follow the order of the
 * matching writeToParcel, or every later value is misread.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details

import android.os.Parcel
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.OrderItem
import com.renneno.ecommerce.data.api.models.OrderShipment
import com.renneno.ecommerce.data.models.ProductPrices
import com.renneno.ecommerce.ui.modules.account.orders.details.OrderDetailsItem.OrderProductsInPackageItems
import com.renneno.ecommerce.ui.modules.account.orders.details.products.OrderProductsInPackageArguments
import kotlinx.parcelize.parcelableCreator

/**
 * The order details' creator (declared nowhere; written from its two models): [type] 5 reads a package's line, 6 the
 * package's arguments, each in the order its writeToParcel wrote them.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val type: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(p: Parcel): T = when (type) {
        5 -> item(p)
        // The line count is read first and that many lines follow; a count of zero gives an empty
        // list.
        6 -> OrderProductsInPackageArguments(p.readSerializable() as OrderShipment?, p.readInt(), p.readInt(),
            ArrayList(List(p.readInt()) { item(p) }), p.readInt() != 0, p.readString())
        else -> throw IllegalArgumentException("No parcel reader for type $type")
    } as T

    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any?>(size) as Array<T?>

    /**
     * An int flag comes before the prices: 0 means null with nothing following, and any other
     * value means a ProductPrices record comes next.
     */
    private fun item(p: Parcel) = OrderProductsInPackageItems(OrderItem.CREATOR.createFromParcel(p),
        if (p.readInt() == 0) null else parcelableCreator<ProductPrices>().createFromParcel(p), p.readInt() != 0, p.readInt() != 0,
        p.readInt() != 0)
}
