package re

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.navigation.navigateSafe as navigateSafeOnGraph

/** Follows [directions] where the current destination has the action (declared nowhere; written from its caller): the build's `navigateSafe`. */
fun NavController.navigateSafe(directions: NavDirections, navOptions: NavOptions?) = navigateSafeOnGraph(directions, navOptions)
