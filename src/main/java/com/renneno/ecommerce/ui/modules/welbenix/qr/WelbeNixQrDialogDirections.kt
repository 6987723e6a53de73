package com.renneno.ecommerce.ui.modules.welbenix.qr

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** Where the clothes machine's QR leads (declared nowhere; written from the dialog): back to the main screen. */
object WelbeNixQrDialogDirections {
    fun actionToMain(): NavDirections = ActionOnlyNavDirections(R.id.action_to_main)
}
