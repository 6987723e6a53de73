package app.navigation6

import androidx.navigation.NavDestination
import com.renneno.ecommerce.ui.modules.main.MainActivity
import pl.com.renneno.ecommerce.R

/**
 * Work posted to the UI thread of [MainActivity].
 * - Without a destination: navigates to the main graph when a token is stored,
 *   otherwise to the login graph.
 * - With a destination: lets the activity handle the destination change.
 */
class MainStartupTask : Runnable {
    val kind: Int
    val activity: MainActivity

    constructor(activity: MainActivity) {
        // kind picks the branch in run(); the destination passed to the second constructor is not
        // stored.
        kind = 0
        this.activity = activity
    }

    constructor(activity: MainActivity, destination: NavDestination) {
        kind = 1
        this.activity = activity
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Any non-empty stored token counts as signed in; it is not validated here.
                if (activity.preferencesRepository.getAuthToken().length > 0) {
                    activity.navController.navigate(R.id.main_nav_graph, null, null)
                } else {
                    activity.navController.navigate(R.id.login_fragment, null, null)
                }
            }
            else -> activity.handleDestinationChanged()
        }
    }
}
