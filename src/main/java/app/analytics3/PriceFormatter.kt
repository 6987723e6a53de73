package app.analytics3

import com.renneno.ecommerce.data.api.models.Price
import com.renneno.ecommerce.data.api.models.Product

/** Prices as analytics reports them. */
object PriceFormatter {
    /** The product's first (regular, undiscounted) price. */
    @JvmStatic
    fun getFirstPrice(product: Product): Price? = product.price?.regularPrice?.amount
}
