/*
 * Shows the ad bottom sheet inside this dialog fragment and dismisses the fragment when the sheet
 * reports it was dismissed.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.fornal.ad

import androidx.compose.runtime.Composable
import composables.FornalAdBottomSheet
import fornalad.BaseFornalAdDialogFragment

class FornalAdDialogFragment : BaseFornalAdDialogFragment() {

    @Composable
    override fun Content() {
        FornalAdBottomSheet(
            onDismissFornal = { dismiss() }
        )
    }
}
