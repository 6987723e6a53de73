package com.renneno.ecommerce.ui.modules.passreset

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * Directions from the password reset screen to its confirmation (PassResetFragmentDirections' action): the e-mail
 * the link went to, and the toolbar's shadow.
 */
data class ActionPassResetFragmentToConfirmPassResetDialog(val email: String, val elevatedShadowToolbar: Boolean = true) : NavDirections {
    override val actionId: Int = R.id.action_pass_reset_fragment_to_confirm_pass_reset_dialog

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", email)
            putBoolean("elevatedShadowToolbar", elevatedShadowToolbar)
        }
}
