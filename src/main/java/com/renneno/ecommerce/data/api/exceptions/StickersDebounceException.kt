/*
 * IO error that only wraps a cause, so its message is taken from that cause.
 */
package com.renneno.ecommerce.data.api.exceptions

import java.io.IOException

class StickersDebounceException(cause: Throwable?) : IOException(cause)
