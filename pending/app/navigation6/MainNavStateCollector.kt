/*
 * Applies flow values to MainActivity, with the mode given at construction deciding how each value
 * is cast and used. Connectivity changes move the user to or away from the no-internet screen, the
 * cart count drives a badge on the menu's cart item, and strings replace the toolbar title. Casts
 * are unchecked, so the mode must match the type the flow emits.
 */
package app.navigation6

import com.renneno.ecommerce.ui.modules.main.MainActivity
import la0.FlowCollector
import pl.com.renneno.ecommerce.R
import app.util.GlobalDirections

/**
 * Collects values for [MainActivity]: mode 0 takes the network state, mode 1 the cart items count,
 * any other mode the homepage title.
 */
class MainNavStateCollector(private val activity: MainActivity, private val mode: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        with(activity) {
            when (mode) {
                0 -> {
                    val isConnected = value as Boolean
                    val currentDestination = navController.impl.currentDestination
                    // With no current destination, a connectivity change does nothing.
                    if (currentDestination != null) {
                        val currentDestinationId = currentDestination.destinationInfo.id

                        // Reconnecting while on the no-internet screen calls c with true and
                        // refresh_event on the previous entry's savedStateHandle before popping
                        // back to it, then rechecks the registration agreement.
                        if (isConnected && currentDestinationId == R.id.no_internet_fragment) {
                            navController.previousBackStackEntry?.savedStateHandle?.c(true, "refresh_event")
                            navController.popBackStack()
                            viewModel.checkRegistrationAgreement()
                        } else if (!isConnected && currentDestinationId != R.id.no_internet_fragment) {
                            navController.navigate(GlobalDirections.actionToNoInternet(7))
                        }
                    }
                }
                1 -> {
                    val cartItemsCount = (value as Number).toInt()
                    val mainNavMenu = binding.mainNavMenu
                    // A zero count removes the badge instead of showing 0.
                    if (cartItemsCount == 0) {
                        mainNavMenu.removeBadge(R.id.action_global_to_cart)
                    } else {
                        // getOrCreateBadge reuses an existing badge, so the settings are applied
                        // again on every update.
                        val badge = mainNavMenu.getOrCreateBadge(R.id.action_global_to_cart)
                        badge.maxCharacterCount = 99
                        badge.number = cartItemsCount
                    }
                }
                else -> {
                    val title = value as String
                    // Blank titles are ignored and the toolbar keeps its previous title.
                    if (title.isNotBlank())
                        binding.toolbar.setTitle(title)
                }
            }
        }
    }
}
