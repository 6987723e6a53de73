package com.renneno.ecommerce.ui.modules.wishlist

/**
 * The base's launchInViewModelScope under the names the wishlist's handler and size chooser listener give its
 * arguments: [jobKey] is its tag, [onlyOneAtTime] its allowInterrupt (in the same places).
 */
internal fun WishlistViewModel.launchInViewModelScope(jobKey: String, onlyOneAtTime: Boolean, block: suspend () -> Unit) =
    launchInViewModelScope(tag = jobKey, allowInterrupt = onlyOneAtTime, block = block)
