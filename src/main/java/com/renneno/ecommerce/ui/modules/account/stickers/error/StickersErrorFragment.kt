/*
 * Renders the stickers error content for the error type passed in the navigation arguments, and
 * navigates up when the content's callback fires.
 */
package com.renneno.ecommerce.ui.modules.account.stickers.error

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import stickers.error.StickersErrorFragmentArgs
import stickers.error.StickersErrorHiltBase

class StickersErrorFragment : StickersErrorHiltBase() {

    private val args by navArgs<StickersErrorFragmentArgs>()

    @Composable
    override fun handleNavigation() {
        StickersErrorComposables.StickersErrorContent(errorType = args.navArgs.errorType) {
            // Returns to the previous destination on the back stack.
            findNavController().navigateUp()
        }
    }
}
