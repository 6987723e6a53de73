/*
 * Shows the receipt start dialog only on the first visit, recording that in shared preferences,
 * and on later visits forwards straight to the receipt scanner. The dialog's proceed action and
 * the repeat-visit path share one helper that navigates to the scanner and then closes this
 * dialog.
 */
package com.renneno.ecommerce.ui.modules.account.receipt.start

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import receipt.start.ActionReceiptStartToReceiptScanner
import dagger.hilt.android.AndroidEntryPoint
import app.cart5.AppPreferences as PreferencesRepository
import javax.inject.Inject
import app.navigation.navigateSafe

@AndroidEntryPoint
class ReceiptStartDialogFragment : BaseReceiptStartDialogFragment() {

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    @Composable
    override fun FragmentContent() {
        ReceiptStartDialog(::dismiss, ::navigateToReceiptScanner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The start dialog is shown only once; afterwards go straight to the scanner
        when {
            // A missing key reads as false, so the first visit takes the else branch and sets the
            // flag for later visits.
            preferencesRepository.preferences.getBoolean("is_receipt_dialog_shown", false) -> {
                navigateToReceiptScanner()
            }

            else -> preferencesRepository.preferences.edit()
                .putBoolean("is_receipt_dialog_shown", true)
                .apply()
        }
    }

    private fun navigateToReceiptScanner() {
        findNavController().navigateSafe(ActionReceiptStartToReceiptScanner(), null)
        dismiss()
    }
}
