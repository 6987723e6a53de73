@file:JvmName("NavigationExtensions")

package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.navigation.navigateSafe

/** Follows [directions] unless the current destination lacks the action (declared nowhere; written from its caller): the build's `navigateSafe`. */
fun NavController.navigateSafely(directions: NavDirections, navOptions: NavOptions?) = navigateSafe(directions, navOptions)
