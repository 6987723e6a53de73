/*
 * Invoked with values for MainActivity, where mode 0 runs navigation commands through
 * NavigationHelper and any other mode opens web URLs. A generic error navigation is dropped when
 * the generic error screen is already current, so error screens do not stack.
 */
package app.navigation6

import com.renneno.ecommerce.ui.modules.main.MainActivity
import pl.com.renneno.ecommerce.R
import app.coroutines2.NavCommand
import uc0.Logger
import app.util2.DimensionUtils
import app.jalrinia.NavigationHelper

/**
 * Handles values for [MainActivity]: mode 0 takes navigation commands, any other mode takes web URLs.
 */
class NavigationCommandHandler(private val activity: MainActivity, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A null command is ignored.
                val command = value as NavCommand? ?: return
                val direction = command.direction
                val isGenericErrorAction = direction.actionId == R.id.action_global_to_generic_error
                val currentDestination = activity.navController.impl.currentDestination
                val isOnGenericError = currentDestination != null &&
                    currentDestination.destinationInfo.id == R.id.generic_error_fragment
                // For example, action_global_to_generic_error arriving while
                // generic_error_fragment is shown returns here without navigating.
                if (isGenericErrorAction && isOnGenericError) {
                    return
                }
                Logger.debug("Navigation command: ${direction::class.java.simpleName}")
                NavigationHelper.navigate(activity.navController, direction, command.navOptions)
            }
            else -> {
                val url = value as String?
                Logger.debug("Navigate to $url")
                // A null URL is logged first and then dropped.
                url ?: return
                DimensionUtils.openUrl(activity, url)
            }
        }
    }
}
