package navhelpers

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.navigation.navigateSafe

/** The compiled screens' navigate helper (declared nowhere; written from `ReturnStoreSuccessClickListener`). */
object NavExtensions {
    fun navigate(navController: NavController, directions: NavDirections, navOptions: NavOptions?) =
        navController.navigateSafe(directions, navOptions)
}
