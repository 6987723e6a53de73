/*
 * Handles the two buttons of BasketballStartDialog, and type chooses between them. Each button
 * first records through the preferences repository that the basketball ad was shown. Type 0 then
 * dismisses the dialog, and any other type navigates to the basketball action through the dialog's
 * NavController.
 */
package app.ui.basketballstart

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.renneno.ecommerce.ui.modules.basketball.start.BasketballStartDialog
import app.jalrinia.NavigationHelper
import androidx.navigation.fragment.NavHostFragment as NavHostLookup
import pl.com.renneno.ecommerce.R

class BasketballStartClickListener(private val dialog: BasketballStartDialog, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                dialog.preferencesRepository.setBasketballAdShown()
                dialog.dismiss()
            }
            else -> {
                dialog.preferencesRepository.setBasketballAdShown()
                NavigationHelper.navigate(
                    NavHostLookup.findNavController(dialog),
                    ActionOnlyNavDirections(R.id.action_to_basketball),
                    null
                )
            }
        }
    }
}
