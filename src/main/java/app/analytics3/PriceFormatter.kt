package app.analytics3

import com.renneno.ecommerce.data.api.models.Price
import com.renneno.ecommerce.data.api.models.Product

/** Prices as analytics reports them. */
object PriceFormatter {
    /** The product's first (regular, undiscounted) price. */
    @JvmStatic
    fun getFirstPrice(product: Product): Price? = product.price?.regularPrice?.amount

    /** The product's regular price. */
    @JvmStatic
    fun regularPrice(product: Product): Price? = product.price?.regularPrice?.amount

    /** The product's lowest (current) price. */
    @JvmStatic
    fun minimalPrice(product: Product): Price? = product.price?.minimalPrice?.amount

    /** The product's lowest price of the last 30 days (omnibus). */
    @JvmStatic
    fun omnibusPrice(product: Product): Price? = product.priceRange?.omnibusPrice?.finalPrice

    /** The price as the screens show it, e.g. "49.99 PLN". */
    @JvmStatic
    fun format(price: Price): String = formatting.formatPrice(price)

    /** An amount as the screens show it, without its currency (the shipping info's free delivery threshold). */
    @JvmStatic
    fun format(amount: Float): String = "%.2f".format(amount)
}
