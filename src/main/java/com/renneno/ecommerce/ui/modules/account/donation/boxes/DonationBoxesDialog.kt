/*
 * Shows the donation boxes screen in a dialog whose view model is scoped to the dialog itself. The
 * dialog opens fully expanded when hosted as a bottom sheet and closes once the view model's
 * dismiss request becomes true.
 */
package com.renneno.ecommerce.ui.modules.account.donation.boxes

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import donationboxes.BaseComposeDialog
import donationboxes.DonationBoxesViewModel

class DonationBoxesDialog : BaseComposeDialog() {
    override val viewModel: DonationBoxesViewModel by viewModels({ this })

    @Composable
    override fun Content() = DonationBoxesScreen(viewModel = viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.apply {
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        viewModel.dismissRequest.observe(viewLifecycleOwner) {
            // Null and false values are ignored; observing with the view lifecycle stops delivery
            // once the view is destroyed.
            if (it == true) {
                dismiss()
            }
        }
    }
}
