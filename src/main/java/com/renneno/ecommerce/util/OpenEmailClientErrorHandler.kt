package com.renneno.ecommerce.util

/**
 * Swallows any email-client error, returning Unit without logging or rethrowing.
 */
internal object OpenEmailClientErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
