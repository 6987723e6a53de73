/*
 * Shows the receipt-scanner error as a dialog. It takes the message from the navigation arguments,
 * or uses a generic localized description when none was passed. It hands that text to
 * GenericErrorButton.show, with a callback that navigates up through the parent fragment's
 * NavController.
 */
package com.renneno.ecommerce.ui.modules.receipt.scanner.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import pl.com.renneno.ecommerce.R
import app.navigation2.ReceiptErrorDialogFragmentArgs
import app.navigation2.GenericErrorButton
import app.navigation2.ReceiptErrorHiltFragment

@AndroidEntryPoint
class ReceiptErrorDialogFragment : ReceiptErrorHiltFragment() {

    private val args: ReceiptErrorDialogFragmentArgs by navArgs()

    @Composable
    override fun handleNavigation() {
        // A null errorMessage argument falls back to the generic error description string.
        val errorMessage =
            args.errorMessage ?: stringResource(id = R.string.generic_error_description)
        GenericErrorButton.show(0, errorMessage, {
            // The parent fragment's NavController is used, not this fragment's own.
            // requireParentFragment throws if this fragment is not nested in a parent.
            requireParentFragment().findNavController().navigateUp()
        }, currentComposer)
    }
}
