package productutils

import com.renneno.ecommerce.data.api.models.Product

/** The product's quantity in stock, 0 when the shop gives none (declared nowhere; written from its caller). */
fun Product.availableQuantity(): Int = stockAvailableQty?.toInt() ?: 0
