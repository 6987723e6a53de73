/*
 * Decides whether the receipt intro dialog is shown, based on a stored boolean flag read once the
 * view exists. When the flag is already true, it goes straight to the receipt scanner and
 * dismisses itself. Otherwise it writes true through ContainerUtils.saveBoolean and renders the
 * start screen. Its two actions either dismiss the dialog or navigate to the scanner.
 */
package com.renneno.ecommerce.ui.modules.receipt.start

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.ui.pagecontainer.ContainerUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.cart5.AppPreferences
import receipt.start.ActionReceiptStartToReceiptScanner
import receipt.start.ReceiptStartDialogFragmentBase
import app.util.ReceiptStartScreens

@AndroidEntryPoint
class ReceiptStartDialogFragment : ReceiptStartDialogFragmentBase() {

    @Inject
    lateinit var preferencesRepository: AppPreferences

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The default of false means a missing flag counts as not shown yet.
        if (preferencesRepository.preferences.getBoolean("is_receipt_dialog_shown", false)) {
            findNavController().navigate(
                ActionReceiptStartToReceiptScanner(),
                null as NavOptions?,
            )
            // Dismissing after navigate closes this dialog so it does not stay on top of the
            // scanner.
            this.dismiss()
        } else {
            ContainerUtils.saveBoolean(preferencesRepository.preferences,"is_receipt_dialog_shown", true)
        }
    }

    /**
     * Same navigate-then-dismiss order as the skip branch in onViewCreated, but triggered from the
     * start screen's action.
     */
    private fun navigateToReceiptScanner() {
        findNavController().navigate(
            ActionReceiptStartToReceiptScanner(),
            null as NavOptions?,
        )
        this.dismiss()
    }

    @Composable
    override fun renderContent() {
        // The two method references become the start screen's close and continue callbacks.
        ReceiptStartScreens.ReceiptStartScreen(::dismiss, ::navigateToReceiptScanner)
    }
}
