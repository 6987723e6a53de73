/*
 * Turns a store availability record into a store UI model for the product card, or returns null
 * when the store can't be shown. Sizes are mapped first. The whole store is dropped if store
 * details are missing, no size has a usable status, the name is missing, or either coordinate
 * doesn't parse as a double. The file also declares a fixed list of four promotional activity
 * types.
 */
package app.navigation

import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.InStoreAvailability
import com.renneno.ecommerce.data.api.models.PromotionalActivityType
import com.renneno.ecommerce.ui.modules.product.card.ProductStockStatusUiModel

val promotionalActivityTypes = listOf(
    PromotionalActivityType.PRODUCTS_ONLY_ONCE,
    PromotionalActivityType.PRODUCTS_PER_ITEM,
    PromotionalActivityType.CATEGORY_ONLY_ONCE,
    PromotionalActivityType.CATEGORY_PER_ITEM
)

fun InStoreAvailability.toProductStoreUiModel(): ProductStoreUiModel? {
    val details = storeDetails ?: return null
    val stocks = products?.mapNotNull { product ->
        val size = product.size ?: ""
        val stockStatus = product.stockStatus
        // Stock in store with almostSoldOut null counts as in stock; any other status drops that
        // size.
        val status = when {
            stockStatus == StockStatus.IN_STOCK && product.almostSoldOut != true -> ProductStockStatusUiModel.IN_STOCK
            stockStatus == StockStatus.IN_STOCK && product.almostSoldOut == true -> ProductStockStatusUiModel.ALMOST_SOLD_OUT
            stockStatus == StockStatus.OUT_OF_STOCK -> ProductStockStatusUiModel.OUT_OF_STOCK
            else -> return@mapNotNull null
        }
        StoreProductStockUiModel(size, status)
    }
    // This covers both a null products list and a list where every entry had a status other than
    // in stock or out of stock.
    if (stocks.isNullOrEmpty()) return null
    val name = details.name ?: return null
    val address = "${details.address}, ${details.city}"
    // Keeps only the digits of the phone number and groups them with spaces
    val phone = (details.telephone ?: "").filter { it.isDigit() }.chunked(3).joinToString(" ")
    // A value such as "52.23" parses. A null or non-numeric latitude or longitude returns null for
    // the whole store.
    val latitude = details.latitude?.toDoubleOrNull() ?: return null
    val longitude = details.longitude?.toDoubleOrNull() ?: return null
    return ProductStoreUiModel(storeNumber, name, address, phone, latitude, longitude, stocks)
}
