/*
 * An IOException that reports neither a cause nor a message, since both always return null.
 */
package com.renneno.ecommerce.data.api.exceptions

import java.io.IOException

class ActivateSubscriptionCodeException : IOException() {
    override val cause: Throwable?
        get() = null

    override val message: String?
        get() = null
}
