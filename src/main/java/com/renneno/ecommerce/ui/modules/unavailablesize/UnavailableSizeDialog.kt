/*
 * Renders the unavailable-size dialog from a composable and gives it two callbacks: one pops back
 * through the action_pop action, the other opens the availability-notify destination with the same
 * product and variant this dialog received.
 */
package com.renneno.ecommerce.ui.modules.unavailablesize

import androidx.compose.runtime.Composable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.navigateSafe
import pl.com.renneno.ecommerce.R
import app.compose.ActionToAvailabilityNotify
import app.compose.HiltUnavailableSizeDialogBase
import app.compose.UnavailableSizeDialogArgs
import sizedialog.unavailableSizeDialog

@AndroidEntryPoint
class UnavailableSizeDialog : HiltUnavailableSizeDialogBase() {
    @Composable
    override fun FragmentContent() {
        unavailableSizeDialog(
            navigateBack = ::navigateBack,
            navigateToAvailabilityNotify = ::navigateToAvailabilityNotify
        )
    }

    private fun navigateBack() {
        findNavController().navigateSafe(ActionOnlyNavDirections(R.id.action_pop), null)
    }

    private fun navigateToAvailabilityNotify() {
        findNavController().navigateSafe(
            ActionToAvailabilityNotify(
                product = args.product,
                productVariant = args.productVariant
            ),
            null
        )
    }

    /**
     * Read lazily from the fragment arguments on first access, which happens only when the notify
     * callback runs, after the fragment is attached.
     */
    private val args by navArgs<UnavailableSizeDialogArgs>()
}
