package shipping

import pl.com.renneno.ecommerce.R

/** The icon of an order's shipping method (declared nowhere; written from the order details' call): a store's for a pick-up in a store, none when the order names no method. */
class DataHolder {
    fun getIcon(method: String?): Int? = when (method) {
        null -> null
        "store_pickup", "cafestore", "in_store" -> R.drawable.ic_store
        else -> R.drawable.ic_truck
    }
}
