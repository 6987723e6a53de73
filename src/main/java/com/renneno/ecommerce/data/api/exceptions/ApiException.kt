package com.renneno.ecommerce.data.api.exceptions

import java.io.IOException

/**
 * Extends IOException so it travels the same failure path as network errors; code is nullable
 * because not every failure carries one.
 */
class ApiException(
    message: String,
    val code: Int?,
    val field: String? = null,
    val details: String? = null,
    val reason: String? = null,
    cause: Throwable? = null,
    /** The address of the failed request, where the thrower knows it. */
    val url: String? = null,
) : IOException(message, cause)
