package app.navigation

import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.InStoreAvailability

/** A store's stock as the stores list shows it (written from the stores screen): no details, no row. */
object InStoreAvailabilityMapper {
    fun toUiModel(store: InStoreAvailability): ProductStoreUiModel? {
        val details = store.storeDetails ?: return null
        val inStock = store.products.orEmpty().filter { it.stockStatus == StockStatus.IN_STOCK }
        return ProductStoreUiModel(
            store.storeNumber, details.name, inStock.sumOf { it.quantity ?: 0 },
            address = listOfNotNull(details.address, listOfNotNull(details.postcode, details.city).joinToString(" ").ifBlank { null }).joinToString(", "),
            sizes = inStock.mapNotNull { it.size },
            phone = details.telephone.orEmpty(),
            lat = details.latitude?.toDoubleOrNull() ?: 0.0, lng = details.longitude?.toDoubleOrNull() ?: 0.0,
        )
    }
}
