/*
 * Shows the availability notify dialog. Confirm pops the back stack and dismiss navigates up, so
 * both leave this screen. The viewModel property holds only the navigation arguments, read lazily
 * through navArgs().
 */
package com.renneno.ecommerce.ui.modules.availabilityV2.duplicate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.availability5.ProductAvailabilityDuplicateArgs
import app.availability5.ProductAvailabilityHiltBase
import app.availability5.AvailabilityNotifyDialogKt.ShowAvailabilityNotifyDialog

class ProductAvailabilityDuplicateFragment : ProductAvailabilityHiltBase() {

    val viewModel: ProductAvailabilityDuplicateArgs by navArgs()

    @Composable
    override fun renderContent() {
        // The current composer and 0 are passed explicitly as the last two arguments.
        ShowAvailabilityNotifyDialog(
            /* onConfirmClicked = */ { findNavController().popBackStack() },
            /* onDismissClicked = */ { findNavController().navigateUp() },
            currentComposer, 0
        )
    }

}
