/*
 * Shows the coupon merge start dialog. Dismissing it closes the fragment, and confirming it
 * navigates through the generated directions to the store receipt picker.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.merge.start

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import couponmergestart.StartDialogContent
import app.obderio.nav.ObdeRioStartFragmentBase

class ObdeRioStartDialogFragment : ObdeRioStartFragmentBase() {
    @Composable
    override fun FragmentContent() {
        StartDialogContent(
            onDismiss = ::dismiss,
            onConfirm = {
                findNavController().navigate(
                    ObdeRioStartDialogFragmentDirections
                        .actionObdeRioStartDialogFragmentToStoreReceiptPickerFragment(),
                )
            },
        )
    }
}
