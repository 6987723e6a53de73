package extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.navigation.navigateSafe

/** Navigates by [directions] where the current destination knows them (declared nowhere; written from its callers). */
fun navigate(navController: NavController, directions: NavDirections, navOptions: NavOptions?) =
    navController.navigateSafe(directions, navOptions)
