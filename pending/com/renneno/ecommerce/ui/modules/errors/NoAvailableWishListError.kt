/*
 * Shows the wishlist-unavailable error screen in a fragment and turns its three callbacks into
 * navigation: two of them pop the back stack, and the third opens availability notify.
 */
package com.renneno.ecommerce.ui.modules.errors

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import errors.AvailabilityNotifyDirections
import errors.NoAvailableWishListErrorArgs
import errors.NoAvailableWishListErrorBase
import errors.NoAvailableWishListErrorScreen

class NoAvailableWishListError : NoAvailableWishListErrorBase() {

    private val navArgsLazy = navArgs<NoAvailableWishListErrorArgs>()

    @Composable
    override fun FragmentContent() {
        NoAvailableWishListErrorScreen(::navigateBack, ::navigateBack, ::navigateToAvailabilityNotify)
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun navigateToAvailabilityNotify() {
        // Reads the product from this fragment's navigation arguments lazily, on the first click,
        // and passes it to the notify destination.
        findNavController().navigate(AvailabilityNotifyDirections(navArgsLazy.value.product), null)
    }
}
