/*
 * Rebuilds the password reset confirmation's arguments from a navigation Bundle.
 */
package com.renneno.ecommerce.ui.modules.passreset

import android.os.Bundle
import androidx.navigation.NavArgs

/** The password reset confirmation's arguments (main_nav_graph.xml's confirm_pass_reset_dialog). */
data class ConfirmPassResetDialogArgs(val email: String, val elevatedShadowToolbar: Boolean = true) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmPassResetDialogArgs {
            bundle.setClassLoader(ConfirmPassResetDialogArgs::class.java.classLoader)
            // A missing or null email throws IllegalArgumentException with this message. The
            // shadow flag falls back to true when it is absent, matching the constructor default.
            val email = requireNotNull(bundle.getString("email")) { "Required argument \"email\" is missing or null" }
            return ConfirmPassResetDialogArgs(email, bundle.getBoolean("elevatedShadowToolbar", true))
        }
    }
}
