/*
 * Runs one of three fragment steps picked by the action code: returning the saved loyalty data
 * from the fragment's preferences repository, going back to the previous screen with a refresh
 * signal, or opening the loyalty card preview. The code is fixed at construction, so every invoke
 * of an instance performs the same step.
 */
package errors.nointernet

import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs
import com.renneno.ecommerce.ui.modules.errors.nointernet.NoInternetFragment
import app.jalrinia.NavigationHelper
import util.FragmentNavigation

public class NoInternetFragmentAction(val fragment: NoInternetFragment, val action: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                return fragment.preferencesRepository.savedLoyaltyData
            }

            1 -> {
                val navController = FragmentNavigation.findNavController(fragment)
                val previousBackStackEntry = navController.getPreviousBackStackEntry()
                // The value goes onto the previous entry before navigateUp so that screen can pick
                // up "refresh_event" when it returns. With no previous entry nothing is stored,
                // but navigation still goes up.
                previousBackStackEntry?.savedStateHandle?.c(true, "refresh_event")
                navController.navigateUp()
                return Unit
            }

            else -> {
                val navController2 = FragmentNavigation.findNavController(fragment)
                NavigationHelper.navigate(navController2, LoyaltyCardPreviewAction(LoyaltyCardPreviewNavArgs(true)), null)
                return Unit
            }
        }
    }
}
