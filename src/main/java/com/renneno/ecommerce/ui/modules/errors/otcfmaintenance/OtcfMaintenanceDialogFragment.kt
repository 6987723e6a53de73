/*
 * Shows a maintenance error dialog with an optional button that previews the loyalty card, backed
 * by a LoyaltyViewModel that also serves as the base view model. Back from the dialog finishes the
 * host activity, and that handler can only be attached when the dialog is a ComponentDialog.
 */
package com.renneno.ecommerce.ui.modules.errors.otcfmaintenance

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.loyalty2.BaseLoyaltyDialogFragment
import app.loyalty2.LoyaltyViewModel
import app.loyalty2.MaintenanceErrorAction
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OtcfMaintenanceDialogFragment : BaseLoyaltyDialogFragment() {

    private val viewModel: LoyaltyViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialog = requireDialog()
        // Only a ComponentDialog has its own back dispatcher, so any other dialog type fails here
        // with a message naming the actual dialog.
        if (dialog !is ComponentDialog) {
            throw IllegalStateException(
                "DialogFragment $this did not return a ComponentDialog instance from requireDialog(). The actual Dialog is $dialog"
            )
        }
        dialog.onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            requireActivity().finish()
        }
    }

    override fun getViewModel(): BaseViewModel = viewModel

    @Composable
    override fun renderContent() {
        val hasLoyaltyCard = viewModel.loyaltyCard != null
        // A number made only of whitespace counts as blank.
        val isCardNumberBlank = viewModel.loyaltyCardNumber.value.isBlank()
        // The card button needs the feature enabled, a card number and a stored card
        val showLoyaltyCardButton = viewModel.isLoyaltyCardEnabled.value && !isCardNumberBlank && hasLoyaltyCard
        // The preview action is passed as a method reference, so the view model handles the
        // navigation.
        MaintenanceErrorAction(showLoyaltyCardButton, viewModel::navigateToLoyaltyCardPreview)
    }
}
