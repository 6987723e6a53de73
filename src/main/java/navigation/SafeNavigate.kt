package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.navigateSafe

/** Follows [directions] from [navController] unless the current destination lacks the action (the old colour chooser's name): the build's `navigateSafe`. */
fun safeNavigate(navController: NavController, directions: NavDirections) = navController.navigateSafe(directions)
