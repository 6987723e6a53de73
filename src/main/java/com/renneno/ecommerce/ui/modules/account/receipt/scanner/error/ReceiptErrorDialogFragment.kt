package com.renneno.ecommerce.ui.modules.account.receipt.scanner.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import app.navigation2.ReceiptErrorDialogFragmentArgs

/**
 * Dialog shown when receipt scanning fails; the text comes from the navigation arguments.
 */
class ReceiptErrorDialogFragment : BaseReceiptErrorDialogFragment() {

    private val navArgs: ReceiptErrorDialogFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        // Falls back to the default error text when no message was passed
        val content: String = navArgs.errorMessage ?: stringResource(2132017990)

        // Closing the dialog is the only action it offers.
        ReceiptErrorDialog(content, { dismiss() })
    }
}
