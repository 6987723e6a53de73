/*
 * Shows a ReturnDialog as the new-address error screen; both its close and go-back actions just
 * dismiss this fragment.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.error

import account.rma.dialogs.BaseNewAddressErrorFragment
import account.rma.dialogs.ReturnDialog
import androidx.compose.runtime.Composable

class NewAddressErrorDialogFragment : BaseNewAddressErrorFragment() {

    @Composable
    override fun FragmentContent() {
        ReturnDialog(
            onClose = ::dismiss,
            onGoBack = ::dismiss
        )
    }
}
