/*
 * Compose dialog fragment that shows AddressErrorDialogContent, where dismissing and confirming
 * both pop the navigation back stack.
 */
package com.renneno.ecommerce.ui.modules.newaddress

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import common.AddressErrorDialogContent
import fragment.ComposeDialogFragment as BaseComposeDialogFragment

class NewAddressErrorDialog : BaseComposeDialogFragment() {

    @Composable
    override fun FragmentContent() {
        // Both callbacks use the same method, so dismiss and confirm behave the same way.
        AddressErrorDialogContent(onDismiss = ::navigateBack, onConfirm = ::navigateBack)
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

}
