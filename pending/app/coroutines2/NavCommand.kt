package app.coroutines2

import app.ui.lambda.NavigationDirection
import app.ui.lambda.NavigationOptions

/**
 * Pairs a navigation direction with optional options; null options leave the navigation defaults
 * in place.
 */
internal data class NavCommand(

    val direction: NavigationDirection,

    val navOptions: NavigationOptions?,

)
