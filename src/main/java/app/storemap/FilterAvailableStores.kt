package app.storemap

import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.InStoreAvailability

/**
 * The stores list's filter (written from the stores screen's loader and event handler): an empty id keeps every store,
 * otherwise only the store of that number; with isFilterOnlyAvailable only stores holding a product in stock.
 */
fun filterAvailableStores(query: String, stores: List<InStoreAvailability>, isFilterOnlyAvailable: Boolean): List<InStoreAvailability> =
    stores.filter { store ->
        (query.isEmpty() || store.storeNumber == query) &&
            (!isFilterOnlyAvailable || store.products.orEmpty().any { it.stockStatus == StockStatus.IN_STOCK })
    }
