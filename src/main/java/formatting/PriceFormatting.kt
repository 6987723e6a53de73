package formatting

import com.renneno.ecommerce.data.api.models.Price

/** A price as the screens show it: the amount with two decimals and the currency, e.g. "99.99 PLN". */
fun formatPrice(price: Price?): String = "%.2f %s".format(price?.value ?: 0f, price?.currency.orEmpty()).trim()
