package com.renneno.ecommerce.util

/**
 * Accepts a link string and discards it without navigating anywhere.
 */
internal object QueryLinkNavigationHandler : (String) -> Unit {
    override fun invoke(link: String) = Unit
}
