package app.navigation

import androidx.compose.ui.graphics.Color
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductPossiblePrice
import com.renneno.ecommerce.ui.modules.product.card.ProductStockStatusUiModel

// The product card's parts of ProductCardUiState, with the members their callers use.

/** One picture or video of the gallery. */
data class MediaItemUiModel(val url: String, val isVideo: Boolean)

/** A colour of the product; the chosen one is selected; a related product in another colour has its id. */
data class ColorUiModel(val name: String, val isSelected: Boolean, val productId: Int? = null)

/** A size of the chosen colour; one without stock is not available. */
data class ProductSizeUiModel(val label: String, val isAvailable: Boolean, val isSelected: Boolean)

/** The product's RalbeLio block. */
data class RalbeLioUiModel(val text: String)

/** A technology of the product, opened as its info sheet. */
data class TechnologyUiModel(val title: String, val description: String)

/** A carousel of products under a title. */
data class CarouselUiModel(val title: Int, val products: List<Product>, val label: String?)

/** A store holding the product (InStoreAvailability.toProductStoreUiModel): its name, address, phone, position and stock per size. */
data class ProductStoreUiModel(val storeNumber: String, val name: String, val address: String, val phone: String,
    val lat: Double, val lng: Double, val stocks: List<StoreProductStockUiModel>) {
    /** The sizes the store holds, as the stores list and the map's store card show them. */
    val sizes: List<String> get() = stocks.filter { it.status != ProductStockStatusUiModel.OUT_OF_STOCK }.map { it.size }
}

/** A size's stock in a store. */
data class StoreProductStockUiModel(val size: String, val status: ProductStockStatusUiModel)

/** A video's address. */
typealias Slug = String

/** The personalization option with its price; selected once the user chose to personalize. */
data class PersonalizationUiModel(val price: String, val isSelected: Boolean)

/** The lower price the user may get, with the message telling why and its colour. */
data class ProductPossiblePriceUiModel(val price: ProductPossiblePrice, val message: Int, val color: Color)
