/*
 * Pairs a navigation direction with optional navigation options as one value-compared command.
 */
package app.coroutines2

import androidx.navigation.NavDirections as NavigationDirection
import androidx.navigation.NavOptions as NavigationOptions

data class NavCommand(

    val direction: NavigationDirection,

    val navOptions: NavigationOptions?,

)
