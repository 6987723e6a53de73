/*
 * Renders the success bottom sheet as this dialog fragment's content, and the sheet's dismiss
 * callback closes the fragment itself.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.fornal.success

import androidx.compose.runtime.Composable
import composables.FornalSuccessBottomSheet
import fornalsuccess.BaseFornalSuccessDialogFragment

class FornalSuccessDialogFragment : BaseFornalSuccessDialogFragment() {

    @Composable
    override fun Content() {
        FornalSuccessBottomSheet(
            onDismiss = { dismiss() }
        )
    }
}
