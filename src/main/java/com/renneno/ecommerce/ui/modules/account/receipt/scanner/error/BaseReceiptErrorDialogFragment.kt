package com.renneno.ecommerce.ui.modules.account.receipt.scanner.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.navigation2.GenericErrorButton
import couponerror.CouponErrorFragmentBase

/**
 * Hilt base of the account version's receipt error (declared nowhere; written from the dialog): the scanner error
 * dialogs' Compose dialog base, whose content is [Content].
 */
abstract class BaseReceiptErrorDialogFragment : CouponErrorFragmentBase() {
    @Composable
    abstract fun Content()

    @Composable
    override fun FragmentContent() = Content()
}

/** The account receipt error's content (declared nowhere): the build's receipt error, [message] and "Try again", which like the close icon calls [onClose]. */
@Composable
fun ReceiptErrorDialog(message: String, onClose: () -> Unit) = GenericErrorButton.show(0, message, onClose, currentComposer)
