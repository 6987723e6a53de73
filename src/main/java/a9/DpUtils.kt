package a9

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.navigateSafe

/** The older payment sheet's navigation helper (R8's; written from its call). */
object DpUtils {
    /** Follows [directions] unless the current destination doesn't have its action. */
    fun navigateSafely(navController: NavController, directions: NavDirections) = navController.navigateSafe(directions)
}
