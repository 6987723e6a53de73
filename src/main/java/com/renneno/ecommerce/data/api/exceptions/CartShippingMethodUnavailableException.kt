/*
 * IO error whose message is both overridden and passed to the IOException constructor.
 */
package com.renneno.ecommerce.data.api.exceptions

import java.io.IOException

class CartShippingMethodUnavailableException(override val message: String?) : IOException(message)
