/*
 * Shows the notify confirmation dialog after a request. Confirm pops the back stack and dismiss
 * navigates up. The viewModel property holds only the navigation arguments, read lazily through
 * navArgs().
 */
package com.renneno.ecommerce.ui.modules.availabilityV2.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.availability6.AvailabilityNotifyConfirmDialogKt.AvailabilityNotifyConfirmDialog
import app.availability6.HiltBaseFragment
import app.availability6.ProductAvailabilitySuccessFragmentArgs

class ProductAvailabilitySuccessFragment : HiltBaseFragment() {

    val viewModel: ProductAvailabilitySuccessFragmentArgs by navArgs()

    @Composable
    override fun renderContent() {
        // The current composer and 0 are passed explicitly as the last two arguments.
        AvailabilityNotifyConfirmDialog(
            /* onConfirmClicked = */ { findNavController().popBackStack() },
            /* onDismissClicked = */ { findNavController().navigateUp() },
            currentComposer, 0
        )
    }

}
