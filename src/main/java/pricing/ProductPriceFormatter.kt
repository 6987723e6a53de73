package pricing

import com.renneno.ecommerce.data.api.models.Price
import com.renneno.ecommerce.data.api.models.Product

/** A product's price as it sells now (its lowest, else its regular price) and its regular price. */
data class ProductPrices(val current: Price?, val regular: Price?)

/**
 * A product's prices for its listing tile (declared nowhere; written from the tile's `ProductPriceFormatter(false, 12)
 * .format(product)`). No caller names what its two arguments set: they are kept as given and read by nothing.
 */
class ProductPriceFormatter(val compact: Boolean, val size: Int) {
    fun format(product: Product): ProductPrices {
        val regular = product.price?.regularPrice?.amount
        return ProductPrices(product.price?.minimalPrice?.amount ?: regular, regular)
    }
}
