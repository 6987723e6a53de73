package discounts

import com.renneno.ecommerce.data.api.models.Product
import kotlin.math.roundToInt

/** The product's discount in percent (declared nowhere; written from the tile's call): the server's omnibus figure, else its lowest price against its regular one; 0 without a discount. */
fun discountPercent(product: Product): Int {
    product.omnibusDiscountPercent?.let { return it }
    val regular = product.price?.regularPrice?.amount?.value ?: return 0
    val current = product.price.minimalPrice?.amount?.value ?: return 0
    return if (regular > 0f && current < regular) ((regular - current) * 100 / regular).roundToInt() else 0
}
