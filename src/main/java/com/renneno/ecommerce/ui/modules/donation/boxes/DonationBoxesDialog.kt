/*
 * Shows the donation boxes screen as an expanded bottom sheet backed by a DonationBoxesViewModel,
 * and dismisses itself when that view model signals that the flow is done.
 */
package com.renneno.ecommerce.ui.modules.donation.boxes

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import bottomsheet.expandBottomSheet
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.donation.DonationBoxesDialogBase
import app.donation.DonationBoxesViewModel

class DonationBoxesDialog : DonationBoxesDialogBase() {

    private val viewModel by viewModels<DonationBoxesViewModel>()

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        expandBottomSheet()
        // Tied to the view lifecycle, so the observer goes away with the view; only true
        // dismisses, and false is ignored.
        viewModel.closeEvent.observe(viewLifecycleOwner) { isSent ->
            if (isSent) {
                dismiss()
            }
        }
    }

    @Composable
    override fun renderContent() {
        DonationBoxesScreen(viewModel)
    }
}
