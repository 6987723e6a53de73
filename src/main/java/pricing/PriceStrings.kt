package pricing

import com.renneno.ecommerce.data.api.models.Price
import formatting.formatPrice

/** The price as the screens print it, e.g. "49.99 PLN" (declared nowhere; written from the claim screens' calls). */
fun Price?.toPriceString(): String = formatPrice(this)

/** An amount with two decimals, e.g. "9.99" (the older payment rows' surcharge). */
fun Float?.formatPrice(): String = "%.2f".format(this ?: 0f)
