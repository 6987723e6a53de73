package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Navigates only when the current destination knows the action, so an event that fires again
 * after the screen has left its destination does not navigate from the wrong place.
 */
fun NavController.navigateSafe(directions: NavDirections, navOptions: NavOptions? = null) {
    // A place's link (QueryLinkNavigator) opens the graph's destination of that deep link, if it has one.
    if (directions is navigation.PlaceLink) return if (graph.hasDeepLink(directions.uri)) navigate(directions.uri, navOptions) else Unit
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions, navOptions)
    }
}
