/*
 * Handles clicks for UaCountryConfirmDialog: when action is 0 it passes the event name and an
 * empty Bundle to uc.b and then calls b0 on the dialog, and for any other action it only calls b0.
 */
package app.logging

import android.os.Bundle
import android.view.View
import com.renneno.ecommerce.ui.modules.account.settings.country.ua.UaCountryConfirmDialog
import app.util.uc

class UaCountryConfirmListener(
    val dialog: UaCountryConfirmDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val d = dialog
        // Only 0 sends the event; every other value, including negatives, takes the else branch.
        when (action) {
            0 -> {
                // Report the confirmation to the caller before closing
                uc.b(d, "change_country_to_ua_confirmed", Bundle.EMPTY)
                d.b0()
                return
            }
            else -> {
                d.b0()
                return
            }
        }
    }
}
