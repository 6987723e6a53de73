/*
 * Shows the cancel-order confirmation dialog, where cancelling only dismisses it and confirming
 * navigates back with CANCELLATION_CODE_KEY set to true.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details

import basedialog.BaseComposeDialog
import androidx.compose.runtime.Composable

class OrderDetailsCancelDialog : BaseComposeDialog() {

    @Composable
    override fun Content() {
        CancelDialogContent(
            onCancel = { dismiss() },
            onConfirm = {
                navigateBack(CANCELLATION_CODE_KEY to true)
            }
        )
    }
}
