package com.renneno.ecommerce.ui.modules.errors.wishlist

import androidx.compose.runtime.Composable
import app.errors.ActionToAvailabilityNotify
import app.errors.HiltBaseWishListErrorFragment
import app.errors.NoAvailableWishListErrorArgs
import app.errors.NoAvailableWishListErrorScreen
import app.navargs.QueryLinkNavigator
import app.navigation.navigateTo
import app.util.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoAvailableWishListError : HiltBaseWishListErrorFragment() {

    private val viewModel: NoAvailableWishListErrorArgs by QueryLinkNavigator(NoAvailableWishListErrorArgs::class) {
        requireArguments()
    }

    @Composable
    override fun FragmentContent() {
        // Clear and dismiss both only pop this screen; neither changes the wish list here.
        NoAvailableWishListErrorScreen(
            onClearClicked = { findNavController().navigateUp() },
            onDismissClicked = { findNavController().navigateUp() },
            onNotifyClicked = {
                findNavController().navigateTo(
                    ActionToAvailabilityNotify(
                        viewModel.product
                    ),
                    null
                )
            }
        )
    }
}
