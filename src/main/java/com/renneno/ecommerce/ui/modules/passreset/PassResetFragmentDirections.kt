/*
 * Builds the password reset screen's one navigation action. The private constructor leaves only
 * the companion factory.
 */
package com.renneno.ecommerce.ui.modules.passreset

import androidx.navigation.NavDirections

/** The password reset screen's actions (main_nav_graph.xml's pass_reset_fragment). */
class PassResetFragmentDirections private constructor() {
    companion object {
        /**
         * elevatedShadowToolbar defaults to true, as in the directions class itself.
         */
        fun actionPassResetFragmentToConfirmPassResetDialog(email: String, elevatedShadowToolbar: Boolean = true): NavDirections =
            ActionPassResetFragmentToConfirmPassResetDialog(email, elevatedShadowToolbar)
    }
}
