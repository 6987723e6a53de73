/*
 * Cancels the wrapped OkHttp call when invoked, ignoring the throwable it receives and swallowing
 * any exception that cancel throws.
 */
package com.renneno.ecommerce.util

import okhttp3.Call

internal class CallAwaitCancelHandler(
    private val call: Call
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        try {
            call.cancel()
        } catch (_: Throwable) {
            // Ignore cancel exception.
        }
    }
}
