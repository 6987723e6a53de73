/*
 * IO error that carries the affected Product along with a message and no cause.
 */
package com.renneno.ecommerce.data.api.exceptions

import com.renneno.ecommerce.data.api.models.Product
import java.io.IOException

class WishlistAddException(val product: Product, message: String?) : IOException(message, null)
