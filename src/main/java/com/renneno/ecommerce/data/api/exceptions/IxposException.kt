/*
 * IO error that wraps an IxposError together with the exception that caused it.
 */
package com.renneno.ecommerce.data.api.exceptions

import com.renneno.ecommerce.data.api.models.IxposError
import java.io.IOException

class IxposException(val ixposError: IxposError, cause: Exception) : IOException(cause)
