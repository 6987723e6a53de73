/*
 * Wraps a bound receiver as a one-argument function that opens the given string as a URI through
 * Compose's UriHandler, logging any Exception the handler throws instead of letting it propagate.
 */
package com.renneno.ecommerce.ui.common.viewholders

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber
import androidx.compose.ui.platform.UriHandler as UriOpener

internal class OpenUriFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<String, Any?> {
    override fun invoke(p1: String) {
        // This cast sits outside the try, so a receiver that is not a UriHandler throws rather
        // than being logged.
        val uriOpener = receiver as UriOpener
        try {
            uriOpener.openUri(p1)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
