package com.renneno.ecommerce.util

/**
 * A no-op action: invoking it does nothing and returns Unit.
 */
internal object OpenNavigationAction : () -> Unit {
    override fun invoke() = Unit
}
