/*
 * Shows a wish-list error screen for an unavailable product. Two of its callbacks pop back, and
 * the third opens the availability-notify destination for the product taken from the navigation
 * arguments.
 */
package com.renneno.ecommerce.ui.modules.errors.wishlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.errors.ActionToAvailabilityNotify
import app.errors.HiltBaseWishListErrorFragment
import app.errors.NoAvailableWishListErrorArgs
import app.errors.NoAvailableWishListErrorScreenKt.NoAvailableWishListErrorScreen
import androidx.navigation.NavArgsLazy as QueryLinkNavigator
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoAvailableWishListError : HiltBaseWishListErrorFragment() {

    private val viewModel: NoAvailableWishListErrorArgs by QueryLinkNavigator(NoAvailableWishListErrorArgs::class) {
        requireArguments()
    }

    @Composable
    override fun FragmentContent() {
        // The three callbacks are passed by position, so their order decides which screen actions
        // pop back and which one opens the notify destination.
        NoAvailableWishListErrorScreen(
            { findNavController().navigateUp() },
            { findNavController().navigateUp() },
            {
                // The product is read from the arguments when this action fires, not when the
                // screen is composed.
                findNavController().navigate(
                    ActionToAvailabilityNotify(
                        viewModel.product
                    ),
                    null
                )
            }, currentComposer, 0
        )
    }
}
